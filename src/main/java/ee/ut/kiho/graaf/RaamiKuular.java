package ee.ut.kiho.graaf;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Akna sulgemisele reageerija: suletakse ainult see aken. */
class RaamiKuular extends WindowAdapter {

	/**
	 * dispose closes only this window. System.exit would also end every other open window.
	 */
	public void windowClosing(WindowEvent e) {

		// Programm lõpeb, kui viimane aken on suletud.
		e.getWindow().dispose();
	}
}

/*
 * Posted runnable that shows the help section currently selected on the listener's TelaHelp.
 */
package telas;

final class HelpPostRunnable implements Runnable {
	
	HelpPostRunnable(HelpAnimationEndListener listener) {
		this.owner = listener;
	}

	@Override
	public final void run() {
        TelaHelp.showSelectedSection(owner.help);
	}
	
	final HelpAnimationEndListener owner;
}

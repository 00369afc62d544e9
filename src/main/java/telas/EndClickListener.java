/*
 * Forwards each click to proceed() on its TelaFimParcial.
 */
package telas;

import android.view.View;

final class EndClickListener implements View.OnClickListener {

	EndClickListener(TelaFimParcial parcial) {
		this.parcial = parcial;
	}

	@Override
	public final void onClick(View v) {			
		this.parcial.proceed();
	}
	
	final TelaFimParcial parcial;
}

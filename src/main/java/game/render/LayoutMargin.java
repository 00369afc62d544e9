/*
 * Each constant stores a layout proportion as a fraction, such as 0.06 for six percent.
 */
package game.render;

public enum LayoutMargin {

	MARGEM_DIREITA_BTS (0.02f),
	
	MARGEM_SUPERIOR_BTS(0.06f),
	
	MARGEM_INFERIOR_BTS(0.06f),
	
	DISTANCIA_SUPERIOR_BTS(0.03f),
	
	H_BTS(0.12166667f),
	
	H_BTS2(0.10666666f);
	
	public float fraction;
	
	private LayoutMargin(float ratio){
		this.fraction = ratio;
	}
}

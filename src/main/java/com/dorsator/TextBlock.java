/*
 * Draws one or more lines of text through a single shared renderer, placing it for each line by
 * the chosen alignment and stepping down by lineSpacing between lines. Constructors either take a
 * fixed width or use the measured width of one initial string. The fixed-width ones leave lines
 * empty until setText or setLines is called.
 */
package com.dorsator;

import assets.FontColor;
import assets.FontType;
import assets.TextRenderer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zendelin.AnimatedEffect;
import com.zendelin.RenderLayer;

public class TextBlock extends AnimatedEffect{

	public String[]lines;
	protected TextRenderer label;
	private Align align=null;
	private float lineSpacing;

	public TextBlock(float x,float y,float z,float width, float height,FontType fontType,Align align) {
		super(RenderLayer.INTERFACE_BATCH,x,y,z,0,height);
		label=new TextRenderer(fontType,height,"");
		this.width = width;
		this.align=align;
		init();
	}
	public TextBlock(float x,float y, float width, float height,FontType fontType) {
		super(RenderLayer.INTERFACE_BATCH,x,y,-14000f,0,height);
		label=new TextRenderer(fontType,height,"");
		this.width=width;
		align=Align.CENTRO;
		init();
	}
	public TextBlock(float x, float y, float height, String content,FontType fontType,Align align){
		super(RenderLayer.INTERFACE_BATCH,x,y,-14000f,0,height);
		this.align=align;
		label=new TextRenderer(fontType,height, content);
		width=label.getWidth();
		lines=new String[]{content};
		init();
		
	}
	public TextBlock(float x, float y, float height, String content,FontColor color){
		super(RenderLayer.INTERFACE_BATCH,x,y,-10000f,0,height);
		label=new TextRenderer(color,height, content);
		width=label.getWidth();
		align=Align.CENTRO;
		lines=new String[]{content};
		// setLineSpacing reads lines[0], so lines must be set before this call.
		this.setLineSpacing(height);
		init();
		
	}
	public TextBlock(float height,String s,FontType fontType){
		super(RenderLayer.INTERFACE_BATCH,0,0,-12000f,0,height);
		label=new TextRenderer(fontType,height,s);
		width=label.getWidth();
		align=Align.CENTRO;
		lines=new String[]{s};
		init();
	}
	public TextBlock(final RenderLayer batch,float x, float y, String s,FontType fontType){
		super(batch,x,y,-5000f,0,3);
		label=new TextRenderer(fontType,3,s);
		width=label.getWidth();
		align=Align.CENTRO;
		lines=new String[]{s};
		init();
	}
	public final void setAlpha(float a){
		alpha=a;
		label.setAlpha(a);
	}
	public final void setColor(FontColor color){
		label.setColor(color);
	}
	@Override
	public void draw(SpriteBatch bat){
		float lineX=0;

		float lineY=y;
		if(lines!=null){
			for(int l=0;l<lines.length;l++){
				String line=lines[l];

				// A centred line splits the spare width on both sides: width 100 and a 60-wide
				// line start at x+20. A width of 0 draws at x, and right-aligned lines end at
				// x+width.
				if(align==Align.CENTRO)
					lineX=(width==0)?x:x+((width-label.measureWidth(line))/2);
				else if (align==Align.DIREITA)
					lineX=x+width-label.measureWidth(line);
				else if (align==Align.ESQUERDA)
					lineX=x;

				label.setText(line, lineX , lineY);
				// Alpha is copied on every line, so setting the alpha field alone is enough for
				// the next draw.
				label.setAlpha(alpha);

				label.draw(bat);

				
				lineY-=lineSpacing;
			}
		}

	}
	/**
	 * Stores the array itself, so later changes to its elements show on the next draw.
	 */
	public final void setLines(String[]newlines,float lineSpacing){
		lines=newlines;
		this.lineSpacing=lineSpacing;

	}
	public final void setLineSpacing(float lineSpacing){
		this.lineSpacing=lineSpacing;
		this.label.setFontSize(lines[0], lineSpacing);
	}
	/**
	 * Replaces only the first line, and creates a one-line array when none exists.
	 */
	public final void setText(String s){
		if(lines==null)
			lines=new String[1];
		lines[0]=s;
	}
}

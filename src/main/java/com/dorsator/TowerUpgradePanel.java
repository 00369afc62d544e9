/*
 * Shows the stats of one selected tower in a panel: a preview image, name, element, damage, range
 * and cadence, a target line with effect lines, and an experience bar. The constructor lays out
 * regions from a 310 by 256 design scaled to the panel size and creates the labels hidden.
 * setTower fills them for a tower, moves them to a vertical position and rebuilds the preview and
 * stat lines. onOpen then shows everything, and onUpdate keeps the XP bar current while it is
 * visible.
 */
package com.dorsator;

import assets.FontType;
import assets.LayoutParam;
import assets.SpriteSet;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.game.player.Tower;
import com.game.player.TowerType;
import com.zendelin.Layer;
import com.zendelin.RenderLayer;
import com.zendelin.TowerSprite;
import com.util.Command;

import java.util.Vector;

public final class TowerUpgradePanel extends Widget {

	//defaultdimensions
	private float baseSize = 256;
	Rectangle titleRect;
	Rectangle iconRect;
	Rectangle slotOneRect;
	Rectangle slotTwoRect;
	Rectangle slotThreeRect;
	Rectangle xpBarRect;
	float padding;
	Rectangle statsRect;
	Rectangle footerRect;

	private Tower tower;

	private float xpLabelHeight;
	private float textSize;

	private TextBlock damageLabel;
	private TextBlock rangeLabel;
	private TextBlock speedLabel;

	private TowerSprite preview;

	TextBlock titleLabel;
	TextBlock elementLabel;

	private TextBlock xpLabel;
	private TowerSprite xpFill;
	private TowerSprite xpEmpty;

	private TextBlock[] statLines;

	public TowerUpgradePanel(RenderLayer batch,float x) {
		super(batch, x, 0, -11000f,
				LayoutParam.PANEL_UPGRADE_W.value,
				LayoutParam.PANEL_UPGRADE_H.value,
				SpriteSet.PANEL_UPGRADE,
				new Command[]{Command.UPGRADE_TOWER},
				new Vector2(-LayoutParam.PANEL_UPGRADE_W.value, 0));

		// Heights are scaled by height/256 and widths by width/310; with a 512-high panel,
		// titlePad is 14 and titleH is 70.
		float titlePad = 7*height/baseSize;
		float titleH = 35*height/baseSize;
		float imgH = 123*height/baseSize;
		float imgW = 103*width/310;

		titleRect = new Rectangle(titlePad, height - titlePad - titleH , width - 2*titlePad, titleH);
		iconRect = new Rectangle(titlePad, (height - titlePad - imgH) - titleH, imgW, imgH);

		float slotWidth = 64*width/310;

		// The three stat slots sit side by side to the right of the icon, used below for damage,
		// range and speed in that order.
		slotOneRect = new Rectangle(titlePad + imgW, height*(baseSize - 116)/baseSize, slotWidth, 72*height/baseSize);
		slotTwoRect = new Rectangle(titlePad + imgW + slotWidth, height*(baseSize - 116)/baseSize, slotWidth, 72*height/baseSize);
		slotThreeRect = new Rectangle(titlePad + imgW + slotWidth + slotWidth, height*(baseSize - 116)/baseSize,slotWidth , 72*height/baseSize);

		xpBarRect = new Rectangle(titlePad + imgW, height*(baseSize - 164)/baseSize, width-imgW-2*titlePad, 50*height/baseSize);

		padding = 10*height/baseSize;
		statsRect = new Rectangle(titlePad + imgW, titlePad, width-imgW-2*titlePad, 84*height/baseSize);
		footerRect = new Rectangle(titlePad,titlePad,imgW,84*height/baseSize);

		// Labels start at x minus the panel width, the same shift as the slide offset given to the
		// widget.
		float positionX = x - width;
		float positionY = 0;
		
		// Text height comes from the slot height; a 72-high slot gives textSize of about 20.6.
		this.xpLabelHeight = slotOneRect.height / 4;
		this.textSize = slotOneRect.height / 3.5f;
		
		damageLabel = new TextBlock(slotOneRect.x + positionX,slotOneRect.y + padding  + positionY,-12000f, slotOneRect.width, textSize, FontType.REGULAR_GRAY,Align.CENTRO);
		speedLabel = new TextBlock(slotThreeRect.x + positionX,slotThreeRect.y + padding + positionY,-12000f, slotThreeRect.width, textSize, FontType.REGULAR_GRAY,Align.CENTRO);
		rangeLabel = new TextBlock(slotTwoRect.x + positionX,slotTwoRect.y + padding  + positionY, -12000f, slotTwoRect.width, textSize, FontType.REGULAR_GRAY,Align.CENTRO);

		titleLabel = new TextBlock(titleRect.x + positionX,titleRect.y + padding + positionY ,-12000f, titleRect.width, textSize, FontType.REGULAR_GRAY,Align.CENTRO);
		elementLabel = new TextBlock(footerRect.x + positionX,footerRect.y + footerRect.height  - 2*padding - textSize + positionY ,-12000f, footerRect.width, textSize, FontType.REGULAR_GRAY, Align.CENTRO);

		xpLabel = new TextBlock(xpBarRect.x + positionX,xpBarRect.y + padding +positionY, -12000f, xpBarRect.width, xpLabelHeight, FontType.REGULAR_GRAY, Align.CENTRO);

		//cria a barra de exp
		this.xpFill = new TowerSprite(SpriteSet.GREEN_BAR,RenderLayer.INTERFACE_BATCH,0,0,-13999f,0f);
		// Both bar parts start with zero size at the origin; updateXp sets their bounds.
		this.xpFill.alpha = 0.6f;
		this.xpEmpty = new TowerSprite(SpriteSet.RED_BAR,RenderLayer.INTERFACE_BATCH,0,0,-13999f,0f);
		this.xpEmpty.alpha = 0.6f;

		// Everything stays hidden until a tower is set and the panel opens.
		this.setVisible(false);
	}
	/**
	 * Sets the green part to the share of the level's XP range already gained and the red part to
	 * the rest, clamped to the bar width. For example, with a 200-wide bar and 50 of 100 XP
	 * gained, green is 100 wide and red starts where green ends, also 100 wide. The label shows
	 * total XP over the next level's XP, while the bar shows progress inside the current level.
	 */
	private void updateXp(Tower tower){
		//calcula a porcentagem do xp que o player adquiriu.
		int xpNextLvl = tower.stats.nextLevelXp;
		// Progress is measured from levelXp to nextLevelXp. For example, with levelXp 100,
		// next level 300 and xp 200, the bar is half full.
		int maxXp = (xpNextLvl - tower.stats.levelXp);
		int xp = (int) (tower.xp - tower.stats.levelXp);

		float xpWidth;
		if(tower.hasNoUpgrades())//se a torre não tem upgrades, o xp fica completo.
			xpWidth = xpBarRect.width;
		else
			xpWidth = (xp*xpBarRect.width)/maxXp;

		if (xpWidth > xpBarRect.width) 
			xpWidth = xpBarRect.width;

		this.xpFill.setBoundsAndAngle(x + xpBarRect.x,y + xpBarRect.y, xpWidth, xpBarRect.height, 0);
		this.xpEmpty.setBoundsAndAngle(xpFill.x + xpWidth, xpFill.y, xpBarRect.width - xpWidth, xpBarRect.height, 0);

		//modifica os labels do xp
		if(tower.hasNoUpgrades())
			this.xpLabel.setText("XP: MAX");
		else
			this.xpLabel.setText("XP: "+ (int)tower.xp + "/" + xpNextLvl);

	}
	/**
	 * Spreads the flag to every child element; the preview and stat lines are null-checked because
	 * they exist only after setTower.
	 */
	private void setVisible(boolean visibility){
		
		this.visible=visibility;
		
		this.rangeLabel.visible=visibility;
		this.damageLabel.visible=visibility;
		this.speedLabel.visible=visibility;

		this.xpLabel.visible=visibility;
		this.xpFill.visible=visibility;
		this.xpEmpty.visible=visibility;

		if(titleLabel!=null)
			this.titleLabel.visible=visibility;
		if(elementLabel!=null)
			this.elementLabel.visible=visibility;
		if(preview!=null)
			this.preview.visible=visibility;
		if(statLines!=null){
			for(int i=0;i<statLines.length;i++){
				statLines[i].visible=visibility;
			}
		}
			

	}
	public final void setTower(Tower t,float verticalPosition){
		//recebe a torre desejada
		this.tower = t;

		// Labels move by the difference between the requested position and the panel's current y,
		// so repeated calls shift them from where they are.
		float positionY = verticalPosition - y;
		origin = new Vector2(origin.x,verticalPosition);

		damageLabel.setPosition(damageLabel.x, damageLabel.y + positionY);
		speedLabel.setPosition(speedLabel.x, speedLabel.y + positionY);
		rangeLabel.setPosition(rangeLabel.x, rangeLabel.y + positionY);

		titleLabel.setPosition(titleLabel.x, titleLabel.y + positionY);
		xpLabel.setPosition(xpLabel.x, xpLabel.y + positionY);
		elementLabel.setPosition(elementLabel.x, elementLabel.y + positionY);



		TowerType type = t.stats;

		float adjustedPosX = origin.x + target.x;
		float adjustedPosY = origin.y + target.y;


		//adiciona o sprite da torre
		TextureRegion region = type.upgradeImage.getRegions()[0];
		float texW = this.iconRect.width;
		// The image keeps its aspect ratio: it is fitted to the icon width, and to the icon height
		// if that makes it too tall. A 100x200 region in a 103x123 icon gives texH 206, so texH
		// becomes 123, texW 61.5, centred 20.75 in.
		float texH = texW * region.getRegionHeight()/region.getRegionWidth();
		if(texH > this.iconRect.height){
			texH = this.iconRect.height;
			texW = texH * region.getRegionWidth()/region.getRegionHeight();
		}
		float texPosX = this.iconRect.x + adjustedPosX;
		texPosX = texPosX + (this.iconRect.width - texW)/2;
		float texPosY = adjustedPosY + this.iconRect.y;

		// A new preview is made on every call; the previous one and its stat lines are finished
		// first, so only the latest ones stay in the render layer.
		finishPreview();
		this.preview = new TowerSprite(region,RenderLayer.INTERFACE_BATCH,texPosX,texPosY,-12000f,texW,texH);

		this.setPosition(adjustedPosX, adjustedPosY);
		
		this.visible = true;
		this.enabled = true;
	
		this.rangeLabel.setText(""+ (int) type.range);
		this.damageLabel.setText(""+ (int) type.damage);
		this.speedLabel.setText(""+ type.cadence);
		this.titleLabel.setText(type.towerModel.label);
		this.elementLabel.setText(type.projectile.baseElement.label);
		String hits;
		// Layer.AIR gives air only, Layer.ALL both, and any other layer ground.
		if(type.targetType==Layer.AIR)
			hits="Hits:Air";
		else if(type.targetType == Layer.ALL)
			hits="Hits:Ground,Air";
		else
			hits="Hits:Ground";
	
		Vector effectLines = type.describeEffects();	

		// One line for targets plus one per effect description.
		if(effectLines==null){
			this.statLines=new TextBlock[1];//só a linha dos alvos
		}
		else{
			this.statLines=new TextBlock[effectLines.size()+1];
		}
		float firstLineText=this.statsRect.y + adjustedPosY + this.statsRect.height - padding/2 - textSize*0.8f;
		statLines[0]=new TextBlock(this.statsRect.x + adjustedPosX,firstLineText,-12000f, this.statsRect.width, textSize*0.9f,FontType.REGULAR_GRAY, Align.CENTRO);
		statLines[0].setText(hits);
		
		if(effectLines!=null){

			// Each effect line sits a third of the stats height below the previous one, starting
			// below the target line.
			float effects_y=firstLineText-this.statsRect.height/3;
			for(int s=0;s<effectLines.size();s++){
				statLines[s+1]=new TextBlock(this.statsRect.x + adjustedPosX,effects_y,-12000f, this.statsRect.width, textSize*0.9f,FontType.REGULAR_GRAY, Align.CENTRO);
				statLines[s+1].setText((String)effectLines.get(s));
				effects_y-=this.statsRect.height/3;
			}
		}

		this.setVisible(false);//comeca nao visivel pra animar.
		super.layout();
	}

	@Override
	public final void dispose(){

		super.dispose();

		this.setVisible(false);

		finishPreview();
	}

	/**
	 * Stat lines are finished only when a preview exists, since setTower rebuilds both together.
	 */
	private void finishPreview(){
		if(this.preview!=null){
			if(this.statLines!=null){
				for(int s=0;s<statLines.length;s++){
					statLines[s].finish();
				}
			}
			this.preview.finish();
		}
		
	}
	@Override
	protected final void onOpen(){
		//atualiza o painel pra receber a torre nova
		if(this.active){
			this.setVisible(true);
			this.updateXp(this.tower);
		}
	}
	@Override
	public final void onUpdate(){
		if(!active){
			this.active = false;
		}

		super.onUpdate();//roda o normal
		// The bar is recomputed on every update while shown, so XP gained with the panel open
		// appears at once.
		if(this.xpLabel.visible)
			this.updateXp(tower);//atualiza o nivel atual da torre
	}
}

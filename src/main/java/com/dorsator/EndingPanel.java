/*
 * Plays the campaign ending: it shows an end image chosen by faction and tier, then zooms the
 * camera out from scale 0.3 to the full viewport. The caller must call update each frame, and
 * update adds only the time since the previous call to the stored scale. When the zoom completes,
 * update builds a shaded panel, the tier's closing text and share and quit buttons once. Only
 * after that does handleTouch return button commands. The static bound fields hold the camera's
 * clamping limits and are shared by every instance.
 */
package com.dorsator;

import assets.FontType;
import assets.SoundEvent;
import assets.SpriteSet;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.zendelin.Faction;
import com.zendelin.RenderLayer;
import com.zendelin.TowerSprite;
import com.zendelin.Victory;
import com.util.Command;
import com.util.MathUtil;

public final class EndingPanel{

	boolean finished=false;

	String playerName;

	Victory tier;

	private float height;
	private float baseHeight;
	/**
	 * World-space limits the camera view is clamped to; being static, each new panel overwrites
	 * them.
	 */
	public static float boundTop,boundRight,boundBottom,boundLeft;
	private float width;
	private float baseWidth;
	private float startX;
	private float startY;
	private OrthographicCamera camera;
	private long startTime;
	/**
	 * update adds elapsed time to this value, so it carries the zoom from one frame to the next.
	 */
	private float progress;//progresso atual da transição

	FadingText endingText;

	CommandButton shareButton;
	CommandButton quitButton;
	String shareText;

	public EndingPanel(OrthographicCamera camera,Faction playerFaction,Victory tier,String playerName){

		this.playerName=playerName;
		this.tier=tier;

		this.height=camera.viewportHeight;
		this.baseHeight=camera.viewportHeight;
		this.baseWidth=camera.viewportWidth;
		this.startX=0;
		this.startY=0;
		
		// The image area is a 2:1 rectangle from (0,0), twice as wide as the viewport height.
		this.width=2*this.height;

		boundRight=width;
		boundLeft=0;
		boundTop=height;
		boundBottom=0;
		
		this.camera=camera;
		
		// The camera starts at the horizontal middle and three quarters up the image; applyScale
		// then clamps it inside the bounds.
		this.camera.position.x = width/2;
		this.camera.position.y = 3*height/4;

		startTime=0;


		// The image is chosen by faction (AIR, FIRE, otherwise ICE) and by tier (BRONZE, SILVER,
		// otherwise GOLD).
		SpriteSet endingImg;
		if(playerFaction==Faction.AIR){
			if(tier==Victory.BRONZE)
				endingImg=SpriteSet.TELA_FINAL_BRONZE_AIR;
			else if(tier==Victory.SILVER)
				endingImg=SpriteSet.TELA_FINAL_SILVER_AIR;
			else
				endingImg=SpriteSet.TELA_FINAL_GOLD_AIR;
		}
		else if(playerFaction==Faction.FIRE){
			if(tier==Victory.BRONZE)
				endingImg=SpriteSet.TELA_FINAL_BRONZE_FIRE;
			else if(tier==Victory.SILVER)
				endingImg=SpriteSet.TELA_FINAL_SILVER_FIRE;
			else
				endingImg=SpriteSet.TELA_FINAL_GOLD_FIRE;
		}
		else{
			if(tier==Victory.BRONZE)
				endingImg=SpriteSet.TELA_FINAL_BRONZE_ICE;
			else if(tier==Victory.SILVER)
				endingImg=SpriteSet.TELA_FINAL_SILVER_ICE;
			else
				endingImg=SpriteSet.TELA_FINAL_GOLD_ICE;
		}
		new TowerSprite(endingImg,RenderLayer.INTERFACE_BATCH,startX,startY,-13000f,width,height);

		applyScale(0.3f);

		
		SoundEvent.MUSIC_MAIN.play();
	}
	/**
	 * Sets the viewport to the base size times scale and centres the bounds on the image once the
	 * view is at least as large as it. It then moves the camera centre so the view stays inside
	 * the bounds. For example, with an 800x480 viewport the image is 960x480. At scale 1 a centre
	 * at y 360 would reach 600, past the top at 480, so centreY becomes 480 - 240 = 240.
	 */
	private void applyScale(float scale){

		this.progress=scale;
		
		this.camera.viewportWidth = baseWidth*scale;
		this.camera.viewportHeight = baseHeight*scale;

		if(this.camera.viewportWidth >= width){
			boundRight  = (width/2 + this.camera.viewportWidth/2);
			boundLeft = (width/2  - this.camera.viewportWidth/2);
		}
		if(this.camera.viewportHeight >= height){
			boundTop    = (height/2 + this.camera.viewportHeight/2);
			boundBottom = (height/2 - this.camera.viewportHeight/2);
		}

		float centerX = this.camera.position.x;
		float centerY = this.camera.position.y;

		if( this.camera.position.x - this.camera.viewportWidth/2 < boundLeft )
			centerX = (boundLeft + this.camera.viewportWidth/2);
		else if( this.camera.position.x + this.camera.viewportWidth/2 >= boundRight )
			centerX = (boundRight - this.camera.viewportWidth/2);

		if( this.camera.position.y - this.camera.viewportHeight/2 < boundBottom )
			centerY = (boundBottom + this.camera.viewportHeight/2);
		else if( this.camera.position.y + this.camera.viewportHeight/2 >= boundTop )
			centerY = (boundTop - this.camera.viewportHeight/2);

		this.camera.position.set(centerX, centerY, this.camera.position.z);

	}

	public final void update(){

		// On the first call startTime is zero, so the elapsed time is near zero and the scale
		// stays at progress.
		long frameTime = System.nanoTime();
		if(startTime==0)
			startTime=frameTime;

		// The scale grows by 0.5 per second; starting from 0.3 it passes 1 after about 1.4
		// seconds.
		float newScale = 0.5f * MathUtil.toSeconds(System.nanoTime()-startTime) + progress;
		if(newScale > 1){
			if(!finished){
				// Corner and size of the fully zoomed-out view, used to place the panel, text and
				// buttons in world coordinates.
				float x=camera.position.x-camera.viewportWidth/2;
				float y=camera.position.y-camera.viewportHeight/2;
				final float h=camera.viewportHeight;
				final float w=camera.viewportWidth;
				
				// w equals camera.viewportWidth, so this offset is always zero and x stays at the view's left
				// edge.
				x=x+(camera.viewportWidth-w)/2;

				new TowerSprite(SpriteSet.PANEL_SOMBRA,RenderLayer.INTERFACE_BATCH,x,y+h/10,-13999f,w,4*h/5);
				// Text height is a twentieth of the view height and lines are spaced by the same
				// amount, starting a quarter below the top.
				float textSize = h/20;
				endingText=new FadingText(x,y+h-h/4,w,textSize,FontType.CELTIC_GOLDEN);
				endingText.restart();
				String[] tempText = {""};
				if(tier==Victory.BRONZE){
					String[] tempTextBronze={"Bronze Emperor:",
							"","After much struggle and pain you have","finally put an end to the Underdark","invasion. As the only leader alive, you","rise as Emperor and will now face the",
							"challenge of rebuilding a ravaged empire","without support from your discouraged ","people. Good luck " + playerName + "."};
					tempText=tempTextBronze;
				}
				else if(tier==Victory.SILVER){
					String[] tempTextSilver={"Silver Emperor:","","You have finally saved Horin from the dark","invasion. As Emperor, you still have a lot",
							"to rebuild of what was left after the","savage battle. Your struggle will always",
							"be remembered and the people recognize you","as their champion. They understand that the",
							"sacrifices they made were not in vain and","that victory comes with a price.","Congratulations " + playerName + "!"};
					tempText=tempTextSilver;
				}
				else if(tier==Victory.GOLD){
					String[] tempTextGold={"Gold Emperor:","","You are finally proclaimed Emperor of Horin,",
							"and a legendary hero. Your feats as a perfect","general and ruler can only be compared to",
							"those of the Gods themselves. " + playerName + ",","you are the greatest leader of all history","and your prowess will be sung by many bards",
							"and written in many tongues, for you are","legend, and legends are immortal. You rule,","forever..."};
					tempText=tempTextGold;
				}
				endingText.setLines(tempText,textSize);
				endingText.visible=true;
				// Buttons are a fifth of the view width and a third as tall as they are wide,
				// inset a quarter of the view height from the sides. The quit button mirrors the
				// share button against the right edge.
				int buttonInset = (int) (camera.viewportHeight/4);
				int buttonWidth = (int) (camera.viewportWidth/5);
				shareButton =new CommandButton(RenderLayer.INTERFACE_BATCH,x+buttonInset,camera.viewportHeight/7,-14000f,buttonWidth,buttonWidth/3,SpriteSet.BT_SHARE,new Command[]{Command.SHARE_TOTAL});
				if(tier==Victory.GOLD)
					shareText="I've just finished Heroic Tower Defense's campaign and unlocked the Gold Ending!";
				else if(tier==Victory.SILVER)
					shareText="I've just finished Heroic Tower Defense's campaign and unlocked the Silver Ending!";
				else if(tier==Victory.BRONZE)
					shareText="I've just finished Heroic Tower Defense's campaign and unlocked the Bronze Ending!";

				quitButton =new CommandButton(RenderLayer.INTERFACE_BATCH,x+w-buttonInset-buttonWidth,camera.viewportHeight/7,-14000f,buttonWidth,buttonWidth/3,SpriteSet.BT_MAIN,new Command[]{Command.QUIT});
			
			}
			// The scale is capped at 1, so later calls keep the full view and skip the build.
			finished=true;
			newScale=1;
			
		}
		applyScale(newScale);
		// Resetting startTime makes the next call measure only the time since this frame.
		startTime = frameTime;
	}

	/**
	 * Once the zoom-out has finished, a touch on the share or quit button gives its command.
	 */
	public final Command handleTouch(float x, float y){
		if(!finished)
			return Command.NO_HIT;
		if(shareButton.containsPoint(x, y))
			return shareButton.nextCommand();
		if(quitButton.containsPoint(x, y))
			return quitButton.nextCommand();
		return Command.NO_HIT;
	}
}

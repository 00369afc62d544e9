package com.dorsator;

import assets.FontType;
import assets.SpriteSet;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.zendelin.FlashEffect;
import com.zendelin.RenderLayer;
import com.zendelin.TowerSprite;
import com.util.Command;
import com.util.MathUtil;

//====================================================================================================
//                                Tela de tutorial.
//====================================================================================================
public final class TutorialOverlay
{
	TutorialPoint[] targets;
	private long startTime = -1;
	/**
	 * This field is static, so every construction sets it for all instances; the constructor sets
	 * it to 0.1 seconds.
	 */
	private static float fadeDuration = 1;
	boolean fadingOut = false, fadingIn = false;
	/**
	 * Starts as true so that isDone reports done before any tutorial has been shown.
	 */
	private boolean finished = true;
	
	public float pointerSize;
	private OrthographicCamera viewport;
	OrthographicCamera screenSize;
	
	private TowerSprite shadow;
	CommandButton closeButton;
	CommandButton skipButton; // botão de pular tutorial
	
	private float textHeight;
	private TextBlock textLabel;
	
	//------------------------------------------------------------------------------------------
	//			Construtor
	//------------------------------------------------------------------------------------------
	public TutorialOverlay(OrthographicCamera viewport, OrthographicCamera screen)
	{
		// The panel is 11/13 of the viewport width with a 2:1 aspect ratio, centred in the
		// viewport.
		float width = (viewport.viewportWidth * 11 / 13);
		float height = width / 2;
		
		float x = (viewport.viewportWidth - width) / 2;
		float y = (viewport.viewportHeight - height) / 2;
		
		this.pointerSize = width / 8;
		
		this.viewport = viewport;
		this.screenSize = screen;
		fadeDuration = .1f;
		
		shadow = new TowerSprite(SpriteSet.PANEL_SOMBRA, RenderLayer.INTERFACE_BATCH, x, y, -13000, width, height);
		
		float buttonX = width / 8;
		float buttonY = height / 12;
		float buttonHeight = height / 8;
		float buttonWidth = buttonHeight * 3;
		
		// botão de confirmação
		closeButton = new CommandButton(RenderLayer.INTERFACE_BATCH, x + buttonX, y + buttonY, 	-14000, buttonWidth, buttonHeight, SpriteSet.BT_CLOSE, null);
		// botão de pular tutorial
		skipButton = new CommandButton(RenderLayer.INTERFACE_BATCH, x + width - buttonX - buttonWidth, y + buttonY, -14000, buttonWidth, buttonHeight, SpriteSet.BT_SKIP, null);
		
		float paddingX = width / 14;
		textHeight = height / 14;
		textLabel = new TextBlock(x + paddingX, y + height - buttonY - textHeight, -14000, width - paddingX * 2, textHeight, FontType.CELTIC_GOLDEN, Align.ESQUERDA);
		
		textLabel.visible = false;
		shadow.visible = false;
		closeButton.visible = false;
		skipButton.visible = false;
	}
	
	public final Command handleTouch(float x, float y)
	{	
		// Touches are ignored while the panel is fading, so the buttons only react once they are
		// fully shown.
		if (shadow.visible && !fadingOut && !fadingIn)
		{
			// botão de confirmação
			if (closeButton.containsPoint(x, y))
				return Command.CLOSE_TUTORIAL_SCREEN;
			else if (skipButton.containsPoint(x, y))
				return Command.SKIP_TUTORIAL;
			else
				return Command.NO_HIT;
		}
		
		else
			return Command.NO_HIT;
	}
	
	/**
	 * Starts the fade-out: hides the text and buttons and stops the arrows.
	 */
	public final void hide()
	{
		textLabel.visible = false;
		closeButton.visible = false;
		skipButton.visible = false;
		
		if (targets != null)
		{
			for (int i = 0; i < targets.length; i++)
				targets[i].sprite.finish();
		}
		
		startTime = System.nanoTime();
		
		// finished turns true as soon as the fade-out begins, not when the fade-out ends.
		finished = true;// aplica fade out ao final do tutorial
		fadingOut = true;
	}
	
	public final void showTutorial(String[] text, TutorialPoint[] targets)
	{
		startTime = System.nanoTime();
		fadingIn = true;
		fadingOut = false;
		
		this.finished = false;
		
		// Ownership of the targets array passes to the overlay, and each point's sprite gets
		// replaced.
		textLabel.setLines(text, textHeight);
		shadow.alpha = 0;
		shadow.visible =true;
		
		if (targets != null)
		{
			this.targets = targets;
			
			for (int i = 0; i < targets.length; i++)
			{
				float x = targets[i].x;
				float y = targets[i].y;
				
				// x and y now hold the arrow's top-left corner, so the arrow is centred on the
				// point.
				x -= pointerSize / 2;
				y-= pointerSize / 2;
				
				// se for definida uma posição fixa para a seta
				// certifique-se de que posição definida é dentro da tela
				if (this.targets[i].offset == null)
				{
					if (x + pointerSize > this.viewport.viewportWidth)
						x = this.viewport.viewportWidth - pointerSize;
	
					if (y + pointerSize > this.viewport.viewportHeight)
						y = this.viewport.viewportHeight - pointerSize;
					
					if (x < 0)
						x = 0;
	
					if (y < 0)
						y = 0;
				}
				
				this.targets[i].sprite = new FlashEffect(SpriteSet.SETA_TURORIAL, RenderLayer.INTERFACE_BATCH, x, y, -14000, pointerSize, pointerSize);
				this.targets[i].sprite.setPositionAndRotation(x, y, targets[i].time);
				this.targets[i].sprite.start();
			}
		}
		
		else
			this.targets = null;
	}
	
	//---------------------------------------------------------------------------------------------------	
	//Método:		isDone()
	//Parâmetros:
	//Retorno:		true, se o tutorial tiver sido encerrado (fade out iniciado).
	//				false caso contrário.
	//---------------------------------------------------------------------------------------------------
	public final boolean isDone()
	{
		return this.finished;
	}
	
	//---------------------------------------------------------------------------------------------------	
	//Método:		update()
	//Parâmetros:
	//Retorno:
	//Descrição:	Atualiza a posição das setas e aplica fade do tutorial.
	//---------------------------------------------------------------------------------------------------
	public final void update()
	{
		// When startTime is -1 this value is meaningless, but it is only used while a fade is
		// active.
		float elapsed = MathUtil.toSeconds(System.nanoTime() - startTime);
		
		// atualiza a posição da seta, se possível
		if (targets != null)
		{
			for (int i = 0; i < targets.length; i++)
			{
				if (targets[i].offset != null)
				{
					// posição é calculada através da posição definida na tela de tutorial
					Vector2 position = MathUtil.remapPoint(targets[i].offset, this.screenSize, this.viewport);
					targets[i].sprite.setPosition(position.x - pointerSize / 2, position.y - pointerSize / 2);
				}
			}
		}
		
		// aplica um fade out na sprite de fundo do tutorial
		if (this.fadingOut)
		{
			// Alpha can go below zero on the last frame; it is not clamped because the sprite is
			// hidden at that point.
			shadow.alpha = 1 - elapsed / fadeDuration;
			
			if (shadow.alpha <= 0.0f)
			{
				shadow.visible = false;
				
				startTime = -1;
				fadingOut = false;
			}
		}
		
		// aplica um fade in na sprite de fundo do tutorial
		if (this.fadingIn)
		{
			shadow.alpha = elapsed / fadeDuration;
			
			if (shadow.alpha >= 1.0f)
			{
				shadow.alpha = 1.0f;
				// The text and buttons only appear once the fade-in has completed.
				textLabel.visible = true;
				skipButton.visible = true;
				startTime = -1;
				fadingIn = false;
				
				closeButton.visible = true;
			}
		}
	}
}

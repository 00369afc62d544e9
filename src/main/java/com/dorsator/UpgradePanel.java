package com.dorsator;

import assets.LayoutParam;
import com.badlogic.gdx.graphics.Camera;
import com.game.player.TowerSprite;
import com.util.Command;

/**
 * Upgrade choice panel. Slots 0 and 1 are stacked for towers with two upgrade targets, and slot 2
 * is centred for towers with one.
 */
public final class UpgradePanel
{
	boolean active = false;
	private TowerSprite tower;
	private int selectedIndex;
	private int optionCount;
	private UpgradeOptionPanel[] options;
	
	private float topY, middleY, bottomY;
	
	//------------------------------------------------------------------------------------------
	//			Construtor
	//------------------------------------------------------------------------------------------
	public UpgradePanel(Camera screen)
	{
		options = new UpgradeOptionPanel[3];		
		
		// painel de opções de upgrade
		float PANEL_HEIGHT = LayoutParam.PANEL_UPGRADE_H.value;
		float PANEL_WIDTH = LayoutParam.PANEL_UPGRADE_W.value;
		
		topY = (screen.viewportHeight - PANEL_HEIGHT) / 2;
		// Two stacked panels, each PANEL_HEIGHT tall, centred vertically. With a height of 100 on
		// a 600 screen, middleY is 200 and bottomY is 300.
		middleY = (screen.viewportHeight - PANEL_HEIGHT * 2) / 2;
		bottomY = middleY + PANEL_HEIGHT;

		// painel de upgrade (2 opções)
		options[0] = new UpgradeOptionPanel((screen.viewportWidth - PANEL_WIDTH) / 2, middleY, PANEL_WIDTH, PANEL_HEIGHT);
		options[0].visible = false;
		options[0].enabled = false;
		
		options[1] = new UpgradeOptionPanel((screen.viewportWidth - PANEL_WIDTH) / 2, bottomY, PANEL_WIDTH, PANEL_HEIGHT);
		options[1].visible = false;
		options[1].enabled = false;
		
		// painel de upgrade (1 opção)
		options[2] = new UpgradeOptionPanel((screen.viewportWidth - PANEL_WIDTH) / 2, topY, PANEL_WIDTH, PANEL_HEIGHT);
		options[2].visible = false;
		options[2].enabled = false;
	}
	
	//------------------------------------------------------------------------------------------
	//Metodo:	update()
	//Parâmetro:
	//Retorno:
	//Descrição: Atualiza o estado dos botões de upgrade.
	//------------------------------------------------------------------------------------------
	public final void update()
	{
		if (active)
		{
			if (optionCount == 2)
			{
				// An option is enabled when its upgrade can be afforded, the same test as in
				// show().
				if (tower.isUpgradable(0))
					options[0].select();
				
				else
					options[0].deselect();
				
				if (tower.isUpgradable(1))
					options[1].select();
				
				else
					options[1].deselect();
			}
			
			else
			{
				if (tower.isUpgradable(0))
					options[2].select();
				
				else
					options[2].deselect();
			}
		}
	}
	
	//------------------------------------------------------------------------------------------
	//Metodo:	handleTouch
	//Parâmetros:	float x, float y - coordenadas de toque na tela
	//Retorno:	O próximo comando a ser emitido.
	//------------------------------------------------------------------------------------------
	public final Command handleTouch(float x, float y)
	{
		if (active)
		{
			// A touch that misses every enabled option closes the panel.
			Command cmd = Command.CLOSE_TELA_UPGRADE;
			
			for (int i = 0; i < options.length; i++)
			{
				if (options[i].enabled && options[i].visible && options[i].containsPoint(x, y))
				{
					cmd = options[i].nextCommand();
					
					// Slot 2 is the only option of a one-target tower, so it maps to target index
					// 0.
					if (i == 2)
						selectedIndex = 0;
					else
						selectedIndex = i;
					
					break;
				}
			}
			
			return cmd;
		}
		
		else
			return Command.NO_HIT;
	}
	
	//------------------------------------------------------------------------------------------
	//Metodo:	show
	//Parâmetros:	TowerSprite tower - torre associada ao painel de upgrade
	//Retorno:
	//Descrição: Mostra o painel com os botões associados a torre.
	//------------------------------------------------------------------------------------------
	public final void show(TowerSprite tower)
	{
		boolean upgradable;
		
		this.tower = tower;
		selectedIndex = -1;
		active = true;
		
		// Assumes getTargetTypes() is non-null here; any count other than 2 takes the
		// single-option layout.
		optionCount = tower.getTargetTypes().length;
		upgradable = tower.isUpgradable(0);
		
		// caso de 2 opções de upgrade
		if (optionCount == 2)
		{			
			this.options[0].showTower(this.tower.getTargetTypes()[0], options[0].x, middleY);
			
			if (upgradable)
			{
				options[0].enabled = true;
				options[0].select();
			}
			
			else
			{
				options[0].enabled = false;
				options[0].deselect();
			}
				
			upgradable = tower.isUpgradable(1);
			
			this.options[1].showTower(this.tower.getTargetTypes()[1], options[1].x, bottomY);
			
			if (upgradable)
			{
				options[1].enabled = true;
				options[1].select();
			}
			
			else
			{
				options[1].enabled = false;
				options[1].deselect();
			}
		}
		
		// caso de 1 opção de upgrade	
		else
		{
			// Uses options[0].x, which holds the same centred x value as options[2].
			this.options[2].showTower(this.tower.getTargetTypes()[0], options[0].x, topY);
			
			if (upgradable)
			{
				options[2].enabled = true;
				options[2].select();
			}
			
			else
			{
				options[2].enabled = false;
				options[2].deselect();
			}
		}
	}
	
	//------------------------------------------------------------------------------------------
	//Metodo:	getTower
	//Parámetros:
	//Retorno: A torre associada ao painel
	//------------------------------------------------------------------------------------------
	public final TowerSprite getTower()
	{
		return tower;
	}
	
	public final int getSelectedIndex()
	{
		return this.selectedIndex;
	}
	
	//------------------------------------------------------------------------------------------
	//Metodo:	hide
	//Descrição: Oculta o painel e descarta a torre associada.
	//------------------------------------------------------------------------------------------
	public final void hide()
	{
		this.active = false;
		
		this.options[0].hide();
		this.options[1].hide();
		this.options[2].hide();
				
		tower = null;
		// -1 means no option has been selected.
		selectedIndex = -1;
	}

}

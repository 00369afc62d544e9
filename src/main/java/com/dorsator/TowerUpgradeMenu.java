package com.dorsator;

import assets.FontColor;
import assets.FontType;
import assets.SpriteSet;
import com.badlogic.gdx.math.Vector2;
import com.game.player.TowerSprite;
import com.game.player.TowerType;
import com.zendelin.RenderLayer;
import com.util.Command;

//====================================================================================================
//               Menu exibido ao redor de uma torre já existente.
//               Oferece opções como Upgrade, Venda. 
//====================================================================================================
public final class TowerUpgradeMenu
{
	TowerSprite selectedTower;	
	boolean visible = false;
	
	float panelWidth, panelHeight;
	float buttonWidth, buttonHeight;
	
	Widget[] buttons;
		
	//------------------------------------------------------------------------------------------
	//			Construtor
	//------------------------------------------------------------------------------------------
	public TowerUpgradeMenu(float width, float height)
	{
		panelWidth = width;
		panelHeight = height;
		
		// constróis os botões de upgrade e venda
		buttonWidth = width * 7 / 24;
		// The height is also based on width, so every button is square.
		buttonHeight = width * 7 / 24;
	
		buttons = new Widget[4];
		
		// botão de melhorar e vender
		float fontSize = buttonHeight * 1 / 2.1f;
		
		// Each button's Vector2 sets its spot around the centre: right, top, left or bottom.
		buttons[0] = new Widget(RenderLayer.INTERFACE_BATCH, buttonWidth, buttonHeight, SpriteSet.BT_TRAIN, new Command[] { Command.TRAIN_TOWER, Command.TRAIN_TOWER }, new Vector2(width / 2 - buttonWidth / 2, 0));
		buttons[0].setLabel(fontSize, "000", FontType.REGULAR_GOLDEN);
		// Centres the label horizontally inside the button using the width measured for the "000"
		// placeholder.
		buttons[0].setLabelOffset((buttonWidth - buttons[0].label.width) / 2, buttonHeight / 3.2f);
		buttons[0].label.visible = false;
		
		// This is a two-frame button; setButtonState chooses frame 0 (enabled) or frame 1
		// (disabled).
		buttons[1] = new Widget(RenderLayer.INTERFACE_BATCH, buttonWidth, buttonHeight, SpriteSet.BT_UPGRADE_OR_NOT_TOWER, new Command[] { Command.CALL_UPGRADE_TOWER, Command.NO_COMMAND }, new Vector2(0, height / 2 - buttonHeight / 2));
		
		buttons[2] = new Widget(RenderLayer.INTERFACE_BATCH, buttonWidth, buttonHeight, SpriteSet.BT_SELL_TOWER, new Command[] { Command.SELL_TOWER }, new Vector2(-width / 2 + buttonWidth / 2, 0));
		buttons[2].setLabel(fontSize, "000", FontType.REGULAR_GOLDEN);
		buttons[2].setLabelOffset((buttonWidth - buttons[2].label.width) / 2, buttonHeight / 3.2f);
		buttons[2].label.visible = false;
		
		buttons[3] = new Widget(RenderLayer.INTERFACE_BATCH, buttonWidth, buttonHeight, SpriteSet.BT_CLOSE_MENU_TOWER, new Command[] { Command.CLOSE_TELA_UPGRADE }, new Vector2(0, -height / 2 + buttonHeight / 2));
	}
	
	//---------------------------------------------------------------------------------------------------
	//Método:		setButtonState
	//Parâmetros:	Widget button - Botão a ter o estado alterado
	//Retorno:
	//Descrição:	Ajusta o quadro do botão e o habilita ou desabilita conforme o estado da
	//				torre selecionada.
	//---------------------------------------------------------------------------------------------------
	private void setButtonState(Widget button)
	{
		// Upgrade is only enabled while canUpgrade() returns true for the selected tower.
		if (selectedTower.canUpgrade())
		{
			button.setFrame(0);
			button.enabled = true;
		}
		
		else
		{
			button.setFrame(1);
			button.enabled = false;
		}
	}
	
	private void updateGoldLabel()
	{
		// A training price of -1 means the tower has no gold button, so nothing is updated.
		if ((int)selectedTower.getTrainingPrice() != -1)
		{
			if (selectedTower.canTrain())
			{
				if (selectedTower.canAffordTraining())
				{
					buttons[0].setLabelStyle(FontColor.WHITE);
					buttons[0].enabled = true;
				}
				
				else
				{
					buttons[0].setLabelStyle(FontColor.RED);
					buttons[0].enabled = false;
				}
				
				// The label shows the truncated training price whether the button is enabled or
				// not.
				buttons[0].setLabelText(String.valueOf((int)selectedTower.getTrainingPrice() ) );
			}

			else
			{
				buttons[0].setLabelText("0");
				buttons[0].setLabelStyle(FontColor.RED);
				buttons[0].enabled = false;				
			}		
		}
	}

	//------------------------------------------------------------------------------------------
	//Metodo:	update()
	//Parametro:
	//Retorno:
	//Descrição: Atualiza a animação dos botões.
	//------------------------------------------------------------------------------------------	
	public final void update()
	{
		if (visible)
		{
			for (int i = 0; i < buttons.length; i++)
			{
				buttons[i].update();
				
				// Only button 1 follows the tower's firing state, and only button 0 has a live
				// label.
				if (i == 1)
					setButtonState(buttons[i]);
				
				if (i == 0)  // botão de "somar ouro a torre"
					updateGoldLabel();
			}
		}
	}
	
	//---------------------------------------------------------------------------------------------------
	//Método:		show
	//Parâmetros:	TowerSprite tower - torre associada ao menu
	//				h center - ponto de centro do menu na tela
	//Retorno:
	//Descrição:	Exibe o menu com os botões de upgrade e venda
	//---------------------------------------------------------------------------------------------------
	public final void show(TowerSprite tower, Vector2 center)
	{
		// reference is the top-left corner that centres a button on center; every button is placed
		// relative to it.
		float leftX = center.x - buttonWidth / 2;
		float topY = center.y - buttonHeight / 2;
		
		Vector2 reference = new Vector2(leftX, topY);
		
		visible = true;
		selectedTower = tower;
		
		// The sell button's label shows the tower's level.
		buttons[2].moveToWithText(reference, String.valueOf(tower.getSellingPrice()));
		buttons[3].moveTo(reference); // posicionamento do botão de fechar
		
		// se a torre selecionada não for parede
		// exibe o botão de upgrade
		if (tower.towerType != TowerType.WALL)
		{
			// When getTargetTypes() returns null, the upgrade button is not placed.
			if (tower.getTargetTypes() != null) // verifica se há upgrade
			{
				setButtonState(buttons[1]); // ajusta o estado do botão de upgrade
				buttons[1].moveTo(reference);
			}
				
			// botão de "somar ouro a torre"
			if ((int)selectedTower.getTrainingPrice() != -1)
			{
				buttons[0].moveToWithText(reference, "0");
				updateGoldLabel();
			}
		}
	}

	//---------------------------------------------------------------------------------------------------
	//Método:		handleTouch
	//Parâmetros:	float x, float y - coordenadas de toque na tela
	//Retorno:		O comando do botão tocado; um toque fora dos botões fecha o menu.
	//---------------------------------------------------------------------------------------------------
	public final Command handleTouch(float x, float y)
	{
		if (!visible)
			return Command.NO_HIT;
		
		for (int i = 0; i < buttons.length; i++)
		{
			// A disabled button takes the touch but gives no command.
			if (buttons[i].visible && buttons[i].containsPoint(x, y))
				return buttons[i].enabled ? buttons[i].nextCommand() : Command.NO_COMMAND;
		}
		
		return Command.CLOSE_TELA_UPGRADE;
	}
	
	//---------------------------------------------------------------------------------------------------
	//Método:		hide
	//Parâmetros:
	//Retorno:
	//Descrição:	Oculta todos os botões do menu
	//---------------------------------------------------------------------------------------------------
	public final void hide()
	{
		visible = false;
		
		// Resets every button, including ones that were never placed for this tower.
		for (int i = 0; i < buttons.length; i++)
			buttons[i].reset();
	}
}

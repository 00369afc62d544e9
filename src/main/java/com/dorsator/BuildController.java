package com.dorsator;

import assets.SpriteSet;
import assets.SpriteSheet;
import assets.ViewCamera;
import com.zendelin.Entrance;
import com.zendelin.EntityKind;
import com.zendelin.GameLevel;
import com.zendelin.GameSession;
import com.zendelin.Hitbox;
import com.zendelin.RenderLayer;
import com.zendelin.SpellType;
import com.zendelin.TowerSprite;
import com.game.player.TowerType;
import com.util.Command;

/**
 * Handles map touches: one-finger scroll, two-finger pinch zoom, tower selection, and dragging
 * towers or spells onto the board.
 */
public final class BuildController extends Hitbox {

	// sistema de viewport
	private float mapWidth;
	private float mapHeight;
	private com.badlogic.gdx.graphics.OrthographicCamera viewport;

	// locais para seleção de torreta e coordenadas do mapa
	private com.game.player.TowerSprite selectedTower;

	// items de dragging
	private GameLevel gameBoard;
	private PlacementController[] items;
	private PlacementController dragItem;

	// controla os pointers para scroll simples
	private com.badlogic.gdx.math.Vector2 pressPoint;
	private int pressPointer;

	// controla os pointers para pinch zoom
	private com.badlogic.gdx.math.Vector2 dragPoint;
	private int dragPointer;

	// nivel do jogo
	private GameSession session;

	boolean enabled = false;

	private int touchCount = 0;

	private float pinchDistance = 0.0f;

	public BuildController(GameLevel level, GameSession session, float width, float height, com.badlogic.gdx.graphics.OrthographicCamera viewport) {
		super(0, 0, width, height);

		mapWidth = width;
		mapHeight = height;

		// câmera
		this.session = session;
		this.viewport = viewport;

		gameBoard = level;

		// fundo

		new TowerSprite(SpriteSheet.levelBackground(level.levelNumber, level.viewWidth,
				level.viewHeight), RenderLayer.BACK_GROUND, 0.0f, 0.0f, 10000.0f, level.widthPx,
				level.heightPx);

		Entrance path;
		for(int p = 0; p<level.entrancePaths.size(); p++){
			path = level.entrancePaths.get(p);

			 SpriteSet portalSprite = path.entranceKind();
			// Portals are 15 units wide and centred on the tile, hence the 7.5 offset. Height
			// keeps the sprite's aspect, truncated to an integer.
			float portalX = path.tile.position.x-7.5f;
			float portalY = path.tile.position.y-7.5f;
			float portalWidth = 15;
			float portalHeight = (int) (portalWidth*portalSprite.getHeight()/portalSprite.getWidth());
			new TowerSprite(portalSprite, RenderLayer.ELEMENT_BATCH, portalX, portalY, -5001, portalWidth, portalHeight);
		}
		for(int p = 0; p<level.exitPaths.size(); p++){
			path = level.exitPaths.get(p);

			 SpriteSet portalSprite = path.entranceKind();
			float portalX = path.tile.position.x-7.5f;
			float portalY = path.tile.position.y-7.5f;
			float portalWidth = 15;
			float portalHeight = (int) (portalWidth*portalSprite.getHeight()/portalSprite.getWidth());
			new TowerSprite(portalSprite, RenderLayer.ELEMENT_BATCH, portalX, portalY, -5001, portalWidth, portalHeight);
		}

		// itens de dragging
		items = new PlacementController[7];
		items[0] = new PlacementController(SpriteSet.FIRE_TOWER0, EntityKind.TOWER, TowerType.FIRE_TOWER0,
				level);
		items[1] = new PlacementController(SpriteSet.GREEK_TOWER0, EntityKind.TOWER, TowerType.AIR_TOWER0,
				level);
		items[2] = new PlacementController(SpriteSet.MAGIC_TOWER0, EntityKind.TOWER, TowerType.ICE_TOWER0,
				level);
		items[3] = new PlacementController(SpriteSet.WALL_TORRE, EntityKind.TOWER, TowerType.WALL, level);
		items[4] = new PlacementController(SpriteSet.MOVING_FIRE_SPELL, EntityKind.SHOT, SpellType.FIRE_SPELL,
				level);
		items[5] = new PlacementController(SpriteSet.MOVING_AIR_SPELL, EntityKind.SHOT, SpellType.AIR_SPELL,
				level);
		items[6] = new PlacementController(SpriteSet.MOVING_ICE_SPELL, EntityKind.SHOT, SpellType.ICE_SPELL,
				level);
	}

	/**
	 * Converte X do sistema de coordenadas da tela para o do mapa.
	 */
	private float mapX(float x) {
		// The map X at the viewport's left edge, plus x scaled from screen width to viewport
		// width.
		return viewport.position.x - viewport.viewportWidth/2 + (viewport.viewportWidth*x / mapWidth);
	}

	/**
	 * Converte Y do sistema de coordenadas da tela para o do mapa.
	 */
	private float mapY(float y) {
		return (viewport.position.y-viewport.viewportHeight/2) + (viewport.viewportHeight*y / mapHeight);
	}

	/**
	 * Converte delta X do sistema de coordenadas da tela para o do mapa.
	 */
	private float deltaX(float dx) {
		return (viewport.viewportWidth*dx / mapWidth);
	}

	/**
	 * Converte delta Y do sistema de coordenadas da tela para o do mapa.
	 */
	private float deltaY(float dy) {
		return (viewport.viewportHeight*dy / mapHeight);
	}

	/**
	 * Trata o toque arrastado (scroll ou zoom por pinça).
	 */
	public final Command handleDrag(float x, float y, int pointer) {
		if (pressPoint != null) {
			// dois toques: zoom por pinça
			if (dragPoint != null) {
				if (pointer == pressPointer) {
					pressPoint = new com.badlogic.gdx.math.Vector2(x, y);
				} else if (pointer == dragPointer) {
					dragPoint = new com.badlogic.gdx.math.Vector2(x, y);
				}
				// The zoom factor is old/new distance, so spreading the fingers gives a factor
				// below 1.
				float newPinchDistance = pressPoint.dst(dragPoint);
				if (newPinchDistance != pinchDistance) {
					pinchDistance += 0.0f;
				}
				ViewCamera.zoomBy(pinchDistance/newPinchDistance);
				pinchDistance = newPinchDistance;
				return Command.NO_COMMAND;
			} else {
				com.badlogic.gdx.math.Vector2 newPressPoint = new com.badlogic.gdx.math.Vector2(x, y);
				// The camera moves opposite to the finger, so dragging right pans the view left.
				ViewCamera.clampPosition(this.viewport.position.x+deltaX(pressPoint.x-newPressPoint.x),
						this.viewport.position.y+deltaY(pressPoint.y-newPressPoint.y));
				pressPoint = newPressPoint;
			}
		}
		return Command.NO_HIT;
	}

	/**
	 * Reseta o estado de dragging e todos os seus items.
	 */
	public final void cancelDrag() {
		if (dragItem != null) {
			dragItem.clear();
			dragItem = null;
		}
	}

	/**
	 * Activa um item de dragging e seguir o touch para tal pointer.
	 */
	public final void startDrag(com.badlogic.gdx.math.Vector2 point, ElementType element, int pointer) {
		// element must map to one of the seven items. NO_ELEMENT would leave dragItem null here.
		if (dragItem == null) {
			if (element == ElementType.FIRE_TOWER) {
				dragItem = items[0];
			} else if (element == ElementType.AIR_TOWER) {
				dragItem = items[1];
			} else if (element == ElementType.ICE_TOWER) {
				dragItem = items[2];
			} else if (element == ElementType.WALL) {
				dragItem = items[3];
			} else if (element == ElementType.FIRE_SPELL) {
				dragItem = items[4];
			} else if (element == ElementType.AIR_SPELL) {
				dragItem = items[5];
			} else if (element == ElementType.ICE_SPELL) {
				dragItem = items[6];
			}
			dragItem.pointer = pointer;
		}
		// Only the pointer that started the drag moves the item.
		if (dragItem.pointer == pointer) {
			dragItem.updatePosition(point);
		}
	}

	/**
	 * Tenta finalizar o dragging para o pointer dado.
	 *
	 * Retorna false se o pointer não é o do item arrastado; caso contrário solta o item e retorna true.
	 */
	public final boolean releaseDrag(float x, float y, int pointer, boolean touchOut) {
		// Requires an active drag; dragItem must not be null.
		if (dragItem.pointer != pointer) {
			return false;
		} else {
			boolean released = dragItem.tryPlace(session, mapX(x), mapY(y), touchOut);
			gameBoard.resetTiles();
			// Paths are recomputed only when the item was actually placed.
			if(released) gameBoard.activatePaths(new com.badlogic.gdx.math.Vector2(mapX(x), mapY(y)));
			dragItem = null;
			return true;
		}
	}

	/**
	 * Trata o controler a partir de um pressionamento.
	 */
	public final Command touchDown(float x, float y, int pointer, boolean paused) {

		// A second touch starts a pinch only if the first finger is still scrolling. Third and
		// later fingers are ignored.
		if (touchCount == 2) {
			if (pressPoint == null) {
				return Command.NO_COMMAND;
			} else {
				dragPoint = new com.badlogic.gdx.math.Vector2(x, y);
				dragPointer = pointer;
				pinchDistance = dragPoint.dst(pressPoint);
				return Command.NO_COMMAND;
			}
		} else if (touchCount > 2) {
			return Command.NO_COMMAND;
		}

		Command command = Command.NO_HIT;
		pressPoint = new com.badlogic.gdx.math.Vector2(x, y);
		pressPointer = pointer;

		float mapX = viewport.position.x - viewport.viewportWidth/2 + deltaX(x);
		float mapY = viewport.position.y - viewport.viewportHeight/2 + deltaY(y);

		if (!paused) {
			selectedTower = gameBoard.towerAt(mapX, mapY);
			if (selectedTower != null) {
				command = Command.CALL_PANEL_TOWER;
				selectedTower.onUpgrade();
				// Clearing pressPoint stops the same touch from scrolling the map after a tower is
				// picked.
				pressPoint = null;
			}
		}

		return command;
	}

	/**
	 * Atualiza os itens de dragging.
	 */
	public final void renderItems() {
		for (int i = 0; i < items.length; i++) {
			items[i].refresh();
		}
	}

	/**
	 * Retorna a torreta selecionada ou null se nenhuma foi selecionada.
	 */
	public final com.game.player.TowerSprite getSelectedTower() {
		return selectedTower;
	}
	
	

	/**
	 * Adiciona um toque
	 */
	public final void addTouch() {
		touchCount++;
	}

	/**
	 * Remove um toque
	 */
	public final void removeTouch() {
		touchCount--;
	}

	/**
	 * Called when a touch ends. With one finger left the pinch ends, and a negative count is
	 * clamped back to 0.
	 */
	public final Command resetTouch() {
		pressPoint = null;
		
		if (touchCount == 1) {
			dragPoint = null;
			pinchDistance = 0.0f;
		} else if (touchCount == 0) {
			pressPoint = null;
		} else if (touchCount < 0) {
			touchCount = 0;
			pressPoint = null;
		}
		
		return Command.NO_COMMAND;
	}
}

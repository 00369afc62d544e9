package com.dorsator;

import assets.FontType;
import assets.SpriteSet;
import com.zendelin.RenderLayer;
import com.zendelin.TowerSprite;
import com.util.Command;
import com.util.MathUtil;

/**
 * Advisor dialog with a background that fades in and out. The portrait, texts and close button
 * appear only once the fade-in ends, and disappear as soon as the fade-out starts.
 */
public final class AdvisorPanel {

	private long fadeStartTime = -1L; // valor em System.nanoTime() quando o efeito começa
	private static float fadeDuration = 1;

	// estados de transição
	boolean fadingOut;
	boolean fadingIn;
	int advisorType;

	// verdadeiro após hide(), falso após show()
	private boolean idle;

	// abaixo são elementos gráficos do menu
	private TowerSprite background;
	private TowerSprite portrait;

	CommandButton closeButton;

	// abaixo são elementos de texto
	private TextBlock nameLabel;
	private TextBlock descriptionLabel;
	private float lineHeight;

	public AdvisorPanel(com.badlogic.gdx.graphics.OrthographicCamera screenSize) {

		fadingOut = false;
		fadingIn = false;
		advisorType = 1;
		idle = true;

		float panelWidth, panelHeight, panelX, panelY;

		// The panel spans the whole screen width with a 5:2 aspect, centred vertically. For a 1000
		// x 600 screen it is 1000 x 400 at y = 100.
		panelWidth = screenSize.viewportWidth;
		panelHeight = 2 * panelWidth / 5;
		panelX = (screenSize.viewportWidth - panelWidth) / 2;
		panelY = (screenSize.viewportHeight - panelHeight) / 2;

		// fadeDuration is static, so every panel shares the 0.4 s set here.
		fadeDuration = 0.4f;

		// plano de fundo
		background = new TowerSprite(SpriteSet.PANEL_SOMBRA,
				RenderLayer.INTERFACE_BATCH, panelX, panelY, -13000.0f,
				panelWidth, panelHeight);

		// portrait
		float ph = panelWidth / 3.0f;
		// The portrait occupies the left third, inset by ph/6 on each side, so it is a square of
		// side 2ph/3, centred vertically.
		portrait = new TowerSprite(SpriteSet.PICTURE_ADVISOR,
				RenderLayer.INTERFACE_BATCH, panelX + ph
						/ 6, panelY + (panelHeight - (ph - 2 * ph / 6))
						/ 2, -14000.0f, ph - 2 * ph / 6,
						ph - 2 * ph / 6);

		// botão de fechar
		float bh = panelHeight / 4.0f;
		// No command list is passed, so this button must never be advanced; touches are checked by
		// position in handleTouch.
		closeButton = new CommandButton(RenderLayer.INTERFACE_BATCH, panelX + panelWidth - bh, panelY
				+ panelHeight - bh, -14000.0f, bh, bh, SpriteSet.BT_CLOSE_MENU_TOWER,
				null);

		// AQUI OS TEXTOS
		float tx = (panelX + ph);
		float ty = panelY + ((4 * panelHeight / 5) - panelHeight / 8 - panelHeight / 20);
		lineHeight = panelHeight / 10;
		nameLabel = new TextBlock(tx, ty, -14000.0f, panelWidth - ph - ph / 6,
				lineHeight, FontType.CELTIC_GOLDEN, Align.ESQUERDA);
		ty = ty + 1 * panelHeight / 5;
		descriptionLabel = new TextBlock(tx, ty, -14000.0f, panelWidth - ph
				- ph / 6, lineHeight, FontType.CELTIC_GOLDEN, Align.ESQUERDA);

		nameLabel.visible = false;
		descriptionLabel.visible = false;
		portrait.visible = false;
		background.visible = false;
		closeButton.visible = false;
	}

	/**
	 * Retorna o comando do botão tocado, NO_COMMAND se nenhum foi tocado ou NO_HIT se o painel não está interagível.
	 */
	public final Command handleTouch(float X, float Y) {
		// During a fade, or while hidden, touches report NO_HIT so they can reach whatever lies
		// beneath.
		if (background.visible && !fadingOut && !fadingIn) {
			// o painel só é interagível caso esteja totalmente visível
			if (closeButton != null && closeButton.containsPoint(X, Y)) {
				return Command.CLOSE_PANEL_ADVISER;
			} else {
				return Command.NO_COMMAND;
			}
		} else {
			return Command.NO_HIT;
		}
	}

	/**
	 * Faz o menu desaparecer.
	 */
	public final void hide() {
		// The background stays visible here so update() can fade it out; it is hidden only when
		// alpha reaches 0.
		nameLabel.visible = false;
		descriptionLabel.visible = false;
		portrait.visible = false;
		closeButton.visible = false;

		fadeStartTime = System.nanoTime();
		idle = true;
		fadingOut = true;
		// A fade-in still running is stopped, so it cannot show the content again.
		fadingIn = false;
	}

	/**
	 * Faz o menu aparecer com as linhas de mensagem dadas.
	 */
	public final void show(String[] message, int advisorType) {

		SpriteSet portraitSprite = null;
		// Any advisorType other than 1 to 4 leaves portraitSprite null.
		if (advisorType == 1) {
			descriptionLabel.setText("Advisor");
			portraitSprite = SpriteSet.PICTURE_ADVISOR;
		}
		if (advisorType == 2) {
			descriptionLabel.setText("Underlord");
			portraitSprite = SpriteSet.PICTURE_UNDERLOARD;
		}
		if (advisorType == 3) {
			descriptionLabel.setText("Kalimor");
			portraitSprite = SpriteSet.PICTURE_GENERAL;
		}
		if (advisorType == 4) {
			descriptionLabel.setText("Kalimor");
			portraitSprite = SpriteSet.PICTURE_GENERAL_UNDEAD;
		}

		// A new sprite is built at the old portrait's position and size, because the image is
		// fixed at construction.
		portrait = new TowerSprite(portraitSprite, RenderLayer.INTERFACE_BATCH, portrait.x,
				portrait.y, -14000.0f, portrait.width, portrait.height);
		this.advisorType = advisorType;

		fadeStartTime = System.nanoTime();
		fadingIn = true;
		fadingOut = false;
		idle = false;
		nameLabel.setLines(message, lineHeight);
		// Starts fully transparent; update() raises alpha linearly over fadeDuration seconds.
		background.alpha = 0.0f;
		background.visible = true;

	}

	/**
	 * Deve ser chamado a cada iteração para atualizar transparência do painel caso em fade in/out.
	 */
	public final void update() {

		// Elapsed seconds since the fade began. The value is only used while one of the fade flags
		// is set.
		float now = MathUtil.toSeconds(System.nanoTime() - fadeStartTime);

		if (fadingOut) {
			// alpha may go below 0 on the last frame; the check below stops the fade-out there.
			background.alpha = 1 - (now / fadeDuration);
			if (background.alpha <= 0) {
				this.background.visible = false;
				this.fadeStartTime = -1L;
				this.fadingOut = false;
			}
		}
		if (fadingIn) {
			background.alpha = now / fadeDuration;
			// alpha is clamped to 1, and the content is revealed only after the background is
			// fully opaque.
			if (background.alpha >= 1) {
				background.alpha = 1;
				this.nameLabel.visible = true;
				this.descriptionLabel.visible = true;
				this.portrait.visible = true;
				this.fadeStartTime = -1L;
				this.fadingIn = false;
				this.closeButton.visible = true;
			}
		}
	}
}

package com.pelvoro.overlay;

import com.badlogic.gdx.math.Vector2;
import com.pelvoro.GameScreen;
import com.pelvoro.SoundId;
import com.pelvoro.widgets.FrameStyle;
import com.pelvoro.widgets.FrameWidget;
import com.pelvoro.widgets.LargeWidget;
import com.pelvoro.widgets.RegionWidget;
import com.app.repository.Repository;
import com.game.ui.actor.CaptionLabel;
import com.game.ui.actor.TextActor;
import com.almevia.AdaptiveViewport;
import com.badlogic.gdx.graphics.g2d.HAlignment;

/**
 * Single-message popup. Any touch closes it once it is visible.
 */
public final class InfoDialog extends PopupMenu
{
	/* public data */
	public TextActor messageLabel;

	private GameScreen game;
	private RegionWidget okButton;

	/**
	* Creates the info message dialog.
	*/
	public InfoDialog(GameScreen game, Repository repository, AdaptiveViewport viewport)
	{
		/**
		* Create the dialog frame and place the essential GUI elements (message label
		* and OK button). */
		super(repository, viewport, new FrameWidget(repository, FrameStyle.WIDE, 25.f, 18.f));

		this.game = game;

		/* add the dialog labels */
		messageLabel = (TextActor)placeEffect(new CaptionLabel(repository, "Very important information"), -11.85f, getTopY());

		/* set message font size */
		messageLabel.setFontSize(23.7f);
		// Left aligned because the label is anchored at x = -11.85, near the left edge of the
		// 25-unit-wide frame.
		messageLabel.setAlignment(HAlignment.LEFT);

		/* add the dialog buttons */
		okButton = (RegionWidget)placeEffect(new LargeWidget(repository,
			"button_ok"), 0.f, getBottomY());
	}

	@Override
	public final boolean onTouchDown(Vector2 touchPos)
	{
		/* prevent touches while the dialog is not fully visible */
		if (!isVisible())
			return false;

		/* any touch quits the dialog */
		okButton.hitFlash = 1.f;
		// The whole dialog acts as the OK button, so hit testing on okButton is not needed.
		game.resumeGame();
		audio.playSound(SoundId.MENU_CLICKED, 1.f);

		/* touch has been consumed */
		return true;
	}

	@Override
	public final boolean onBackPressed()
	{
		// Calling this resumes the game as a side effect as well as returning true.
		game.resumeGame();
		return true;
	}
}

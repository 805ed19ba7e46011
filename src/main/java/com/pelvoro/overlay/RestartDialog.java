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

/**
 * Yes/no popup shown before a level restart.
 */
public final class RestartDialog extends PopupMenu
{
	/* private data */
	private GameScreen game;
	private TextActor messageLabel;
	private RegionWidget abortButton;
	private RegionWidget restartButton;

	/**
	* Creates the level restart query dialog. */
	public RestartDialog(GameScreen game, Repository repository, AdaptiveViewport viewport)
	{
		super(repository, viewport, new FrameWidget(repository, FrameStyle.MEDIUM, 17.1f, 12.5f));

		this.game = game;

		/* add the dialog labels */
		float ypos = getTopY();

		messageLabel = (TextActor)placeEffect(new CaptionLabel(repository, "Restart Level?"), 0.f, ypos);
		messageLabel.setFontSize(17.1f);

		/* add the dialog buttons */
		ypos = getBottomY();
		// Buttons sit at ±3.95 around the centre, inside the 17.1-wide frame.
		float xpos = 3.9499998f;

		abortButton = (RegionWidget)placeEffect(new LargeWidget(repository,
				"button_abort"), -xpos, ypos);

		restartButton = (RegionWidget)placeEffect(new LargeWidget(repository,
				"button_restart"), +xpos, ypos);
	}

	@Override
	public final boolean onTouchDown(Vector2 touchPos)
	{
		/* prevent touches while the dialog is not fully visible */
		if (!isVisible())
			return false;

		if (abortButton.hit(touchPos)) {
			/* touch on the abort button */
			audio.playSound(SoundId.MENU_CLICKED, 1.f);
			// Abort goes to returnToMenu and restart goes to restartLevel. Touches that miss both
			// are still consumed.
			game.returnToMenu();
		} else if (restartButton.hit(touchPos)) {
			/* touch on the restart button */
			audio.playSound(SoundId.MENU_CLICKED, 1.f);
			game.restartLevel();
		}

		/* touch has been consumed */
		return true;
	}

	@Override
	public final boolean onBackPressed()
	{
		// Calling this completes the level as a side effect as well as returning true.
		game.returnToMenu();
		return true;
	}
}

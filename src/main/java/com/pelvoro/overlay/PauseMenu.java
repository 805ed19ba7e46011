package com.pelvoro.overlay;

import com.badlogic.gdx.math.Vector2;
import com.pelvoro.GameScreen;
import com.pelvoro.SoundId;
import com.pelvoro.widgets.FrameStyle;
import com.pelvoro.widgets.FrameWidget;
import com.pelvoro.widgets.LargeWidget;
import com.pelvoro.widgets.RegionWidget;
import com.pelvoro.widgets.SmallWidget;
import com.pelvoro.widgets.ToggleWidget;
import com.app.repository.Repository;
import com.game.ui.actor.CaptionLabel;
import com.game.ui.actor.TextActor;
import com.almevia.AdaptiveViewport;

/**
 * Pause popup with resume in the middle, exit on the left and sound toggle on the right, all on
 * one row.
 */
public final class PauseMenu extends PopupMenu
{
	/* private data */
	private GameScreen game;
	private TextActor pausedLabel;
	private RegionWidget resumeButton;
	private RegionWidget exitButton;
	private RegionWidget soundButton;

	/**
	* Creates the game menu dialog.
	*/
	public PauseMenu(GameScreen game, Repository repository, AdaptiveViewport viewport)
	{
		/**
		* Create the dialog frame and place the essential GUI elements (paused label
		* and Play/Exit/Sound buttons).
		*/
		super(repository, viewport, new FrameWidget(repository, FrameStyle.MEDIUM, 18.4f, 12.5f));

		this.game = game;

		/* add the dialog labels */
		float ypos = getTopY();

		pausedLabel = (TextActor)placeEffect(new CaptionLabel(repository, "Game paused"), 0.f, ypos);

		/* set paused label font size */
		pausedLabel.setFontSize(18.4f);

		/* add the dialog buttons */
		ypos = getBottomY();
		// Exit and sound buttons sit symmetrically at ±6.6 around the centred play button, inside
		// the 18.4-wide frame.
		float xpos = 6.6f;

		resumeButton = (RegionWidget)placeEffect(new LargeWidget(repository,
				"button_play"), 0.f, ypos);

		exitButton = (RegionWidget)placeEffect(new SmallWidget(repository,
				"button_exit"), -xpos, ypos);

		soundButton = (RegionWidget)placeEffect(new ToggleWidget(repository,
			"button_sound", "button_nosound"), +xpos, ypos);
	}

	@Override
	public final boolean onTouchDown(Vector2 touchPos)
	{
		/* prevent touches while the dialog is not fully visible */
		if (!isVisible())
			return false;

		// Tested in order resume, exit, sound. A touch inside the frame that hits none of them is
		// still consumed.
		if (resumeButton.hit(touchPos)) {
			/* touch on the play button, resume the game */
			audio.playSound(SoundId.MENU_CLICKED, 1.f);
			game.resumeGame();
		} else if (exitButton.hit(touchPos)) {
			/* touch on the exit button */
			audio.playSound(SoundId.MENU_CLICKED, 1.f);
			game.pauseGame();
		} else if (soundButton.hit(touchPos)) {
			/* toggle sound state */
			game.setMuted(!game.isMuted());
			soundButton.reset();

			/* play sound feedback */
			audio.playSound(SoundId.MENU_CLICKED, 1.f);
		}

		/* touch has been consumed */
		return true;
	}

	@Override
	public final boolean onBackPressed()
	{
		// Back pauses the game and is handled.
		game.pauseGame();
		return true;
	}
}

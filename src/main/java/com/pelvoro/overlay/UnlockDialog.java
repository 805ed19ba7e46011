package com.pelvoro.overlay;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.pelvoro.AtlasId;
import com.pelvoro.GameScreen;
import com.pelvoro.widgets.FrameStyle;
import com.pelvoro.widgets.FrameWidget;
import com.pelvoro.widgets.LargeWidget;
import com.pelvoro.widgets.RegionWidget;
import com.app.repository.Repository;
import com.game.ui.actor.CaptionLabel;
import com.game.ui.actor.ImageActor;
import com.game.ui.actor.TextActor;
import com.almevia.AdaptiveViewport;

/**
 * Shows a newly unlocked item with a spinning highlight behind its image.
 */
public final class UnlockDialog extends PopupMenu
{
	/* public data */
	public TextActor titleLabel;
	public TextActor nameLabel;
	public ImageActor iconImage;

	private GameScreen game;
	private ImageActor highlightEffect;
	private RegionWidget okButton;

	/**
	* Creates the unlocked fish display dialog.
	*/
	public UnlockDialog(GameScreen game, Repository repository, AdaptiveViewport viewport)
	{
		/**
		* Create the dialog frame and place the essential GUI elements (title, name,
		* images and OK button). */
		super(repository, viewport, new FrameWidget(repository, FrameStyle.TALL, 25.f, 22.f));

		this.game = game;

		TextureAtlas atlas = repository.getAtlas(AtlasId.MENU);

		/* add the dialog labels */
		titleLabel = (TextActor)placeEffect(new CaptionLabel(repository, "Title"), 0.f, getTopY());
		titleLabel.setFontSize(25.f);

		nameLabel = (TextActor)placeEffect(new CaptionLabel(repository, "Name"), 0.f, 6.f);
		nameLabel.setFontColor(1.f, 0.f, 0.f, 1.f);

		/* add the rotating highlight image */
		highlightEffect = (ImageActor)placeEffect(new ImageActor(atlas.findRegion("unlock_highlight"), 5.75f), 0.f, 2.f);

		/* add an image for the unlocked fish */
		iconImage = (ImageActor)placeEffect(new ImageActor(atlas.findRegion("unlock_fish"),
			4.6f), 0.f, 2.f);

		/* add the dialog buttons */
		okButton = (RegionWidget)placeEffect(new LargeWidget(repository,
			"button_ok"), 0.f, getBottomY());
	}

	@Override
	protected final void update(float elapsedTime)
	{
		// Spins at 50 degrees per second, so one full turn takes 7.2 seconds.
		highlightEffect.setRotation(highlightEffect.getRotation() + 50.f*elapsedTime);
	}

	@Override
	public final boolean onTouchDown(Vector2 touchPos)
	{
		/* prevent touches while the dialog is not fully visible */
		if (!isVisible())
			return false;

		/* any touch quits the dialog */
		okButton.hitFlash = 1.f;
		// Any touch closes the dialog through startLevel(true). okButton only gets the press
		// flash.
		game.startLevel(true);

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

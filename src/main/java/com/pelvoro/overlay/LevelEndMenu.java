package com.pelvoro.overlay;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.pelvoro.AtlasId;
import com.pelvoro.GameScreen;
import com.pelvoro.SoundId;
import com.pelvoro.TextureId;
import com.pelvoro.score.AchievementManager;
import com.pelvoro.gameplay.GamePhase;
import com.pelvoro.widgets.LevelProgress;
import com.pelvoro.widgets.LargeWidget;
import com.pelvoro.widgets.RegionWidget;
import com.pelvoro.widgets.SmallWidget;
import com.pelvoro.widgets.ToggleWidget;
import com.app.repository.Repository;
import com.game.ui.actor.BaseActor;
import com.game.ui.actor.CaptionLabel;
import com.game.ui.actor.DigitDisplay;
import com.game.ui.actor.HeaderLabel;
import com.game.ui.actor.ImageActor;
import com.game.ui.actor.TextActor;
import com.ui.effect.ScreenEffectGroup;
import com.almevia.AdaptiveViewport;
import com.badlogic.gdx.math.MathUtils;

/**
 * Full-screen level select and results screen. Levels are changed by buttons or by swiping, with
 * an animated grass cross-fade.
 */
public final class LevelEndMenu extends ScreenEffectGroup
{
	/* public data */
	public boolean revealed = true;
	public int score, level;
	public float levelProgress;

	/* private data */
	public float progress2 = 1.f;

	private boolean dragging = false;
	private final Vector2 touchDownPos = new Vector2();
	private boolean highlighted = false;
	private float pulseTime;

	private GameScreen game;
	private AchievementManager achievements;

	private ImageActor flareEffect;
	private ImageActor completeEffect;

	public ImageActor leftGrass, rightGrass;

	private RegionWidget nextButton, prevButton;
	private TextActor totalScoreLabel;
	private DigitDisplay highscoreLabel;

	private TextActor levelLabel;
	private LevelProgress levelBar;

	private RegionWidget playButton;
	private RegionWidget achievementsButton;
	private RegionWidget soundButton;

	private TextActor newLabel;

	private float direction = 1.f;

	public LevelEndMenu(GameScreen game, AchievementManager achievements, Repository repository, AdaptiveViewport viewport)
	{
		super(repository, viewport);

		this.game = game;
		this.achievements = achievements;

		/* add the background */
		TextureAtlas atlas = repository.getAtlas(AtlasId.MENU);

		leftGrass = (ImageActor)placeEffect(new ImageActor(repository.getTexture(TextureId.MENU_GRASS)), 0.f, 10.f);
		rightGrass = (ImageActor)placeEffect(new ImageActor(repository.getTexture(TextureId.MENU_GRASS)), 0.f, 10.f);

		/* add the flare and completed effects */
		flareEffect = (ImageActor)placeEffect(new ImageActor(atlas.findRegion("flare"), 3.7799997f),
				leftGrass.getX()+2.6666667f, leftGrass.getY()-2.6666667f);

		flareEffect.setTint(1.f, 0.9f, 0.4f, 0.85f);

		completeEffect = (ImageActor)placeEffect(new ImageActor(atlas.findRegion("complete"), 3.1499999f),
				flareEffect.getX(), flareEffect.getY());

		/* add the next and prev swipe buttons */
		nextButton = (RegionWidget)placeEffect(new SmallWidget(repository, "button_next"), leftGrass.getX()+7.2f, 10.f);
		// Both arrows use the "button_next" region. resetImage presumably makes the previous arrow
		// look different.
		prevButton = (RegionWidget)placeEffect(new SmallWidget(repository, "button_next"), leftGrass.getX()-7.2f, 10.f);

		prevButton.resetImage();

		/* add the score display */
		totalScoreLabel = (TextActor)placeEffect(new CaptionLabel(repository, "Total Score"), 0.f, 3.4f);
		highscoreLabel = (DigitDisplay)placeEffect(new DigitDisplay(repository.getTexture(TextureId.HIGHSCORE), 1.6f), 0.f, 0.5f);

		/* add the current level info */
		levelLabel = (TextActor)placeEffect(new CaptionLabel(repository, "Level"), 0.f, -2.2f);
		levelBar = (LevelProgress)placeEffect(new LevelProgress(repository), 0.f, -5.2f);

		/* add the menu buttons */
		playButton = (RegionWidget)placeEffect(new LargeWidget(repository, "button_play"), 0.f, -11.f);
		achievementsButton = (RegionWidget)placeEffect(new SmallWidget(repository,
			"button_achievements"), playButton.getX() - 8.25f, -11.f);
		soundButton = (RegionWidget)placeEffect(new ToggleWidget(repository,
			"button_sound", "button_nosound"), playButton.getX() + 8.25f, -11.f);

		/* add the new label */
		newLabel = (TextActor)placeEffect(new HeaderLabel(repository, ""), achievementsButton.getX(),
			achievementsButton.getY() - 2.7299998f);
	}

	private void slideElement(BaseActor element, float t)
	{
		/* shift layout elements */
		element.setOffset(0.f, -t * camera.camera.viewportHeight / 4.f);

		/* scale with the slide factor */
		element.setScale(element.scale * (1.f-t));
	}

	private void onNextPressed()
	{
		/* start the level slide animation */
		nextButton.hitFlash = 1.f;
		audio.playSound(SoundId.MENU_CLICKED, 1.f);
		direction = +1.f;

		/* get the cycling level behavior */
		if (game.levelData == game.volcanoLevel)
			game.setLevel(game.snowLevel);
		else if (game.levelData == game.snowLevel)
			game.setLevel(game.grassLevel);
		else
			game.setLevel(game.volcanoLevel);
	}

	private void onPrevPressed()
	{
		/* start the level slide animation */
		prevButton.hitFlash = 1.f;
		audio.playSound(SoundId.MENU_CLICKED, 1.f);
		direction = -1.f;

		/* get the cycling level behavior */
		if (game.levelData == game.volcanoLevel)
			game.setLevel(game.grassLevel);
		else if (game.levelData == game.snowLevel)
			game.setLevel(game.volcanoLevel);
		else
			game.setLevel(game.snowLevel);
	}

	@Override
	public final void start()
	{
		super.start();

		/* pull the number of unseen achievements unlocked */
		int numUnlocked = achievements.scoreControl.getLevel();

		// The label is hidden when there are zero unseen achievements, so "0 new" is never shown.
		newLabel.setActive(numUnlocked > 0);

		if (numUnlocked > 0)
			newLabel.setText(String.valueOf(numUnlocked) + " new");
	}

	@Override
	protected final void update(float elapsedTime)
	{
		float mp = 0.f;

		/* do level slide animation */
		if (progress2 < 1.f) {
			// At 3 per second a slide lasts about 0.33 seconds.
			progress2 = Math.min(1.f, progress2+3.f*elapsedTime);

			// Quadratic fade weight for the outgoing grass, from 1 down to 0. At progress 0.5 it
			// is 0.25.
			mp = (1.f-progress2)*(1.f-progress2);

			// Outgoing grass goes from 8 to 16 wide and from 8 to 0 tall, and slides by its width
			// in the swipe direction. Incoming grass does the reverse.
			rightGrass.setSize((progress2*2.f + (1.f-progress2))*8.f, (1.f-progress2)*8.f);
			rightGrass.setPosition(-rightGrass.getWidth()*progress2*direction, rightGrass.getY());

			leftGrass.setSize(((1.f-progress2)*2.f + progress2)*8.f, progress2*8.f);
			leftGrass.setPosition(leftGrass.getWidth()*(1.f-progress2)*direction, leftGrass.getY());
		}

		/* set the level stat numbers */
		if (progress2 > 0.5f && !revealed) {
			revealed = true;

			/* determine whether the player completed the level */
			highlighted = (level >= 12);

			/* update the level stats */
			highscoreLabel.setValue(score);
			highscoreLabel.settle();

			levelBar.setTargetLevel(level, levelProgress);
			levelBar.refreshLevel();

			/* activate the flare and complete effects if appropiate */
			completeEffect.setActive(highlighted);
			flareEffect.setActive(highlighted);
		}

		rightGrass.setTint(1.f, 1.f, 1.f, mp);
		leftGrass.setTint(1.f, 1.f, 1.f, 1.f-mp);

		/* do text pulse animation */
		if (newLabel.isActive()) {
			pulseTime += elapsedTime;
			// Alpha pulses between 0.4 and 0.8.
			newLabel.setFontColor(0.8f, 0.8f, 0.8f, 0.6f+MathUtils.sin(pulseTime*10.f)*0.2f);
		}

		/* do fade/move elements out animation */
		float t = (progress2 < 0.5f) ? progress2*2.f : (1.f-progress2)*2.f;

		slideElement(totalScoreLabel, t);
		slideElement(highscoreLabel, t);
		slideElement(levelLabel, t);
		slideElement(levelBar, t);
		slideElement(achievementsButton, t);
		slideElement(newLabel, t);
		slideElement(playButton, t);
		slideElement(soundButton, t);

		/* do completed label effect */
		if (highlighted) {
			// The badge only fades in during the second half of the slide. At progress 0.75, t is
			// 0.5, alpha is 0.425 and rotation is 90 degrees.
			t = Math.max(0.f, (progress2-0.5f)*2.f);
			completeEffect.setTint(1.f, 1.f, 1.f, 0.85f*t);
			completeEffect.setRotation((1.f-t)*180.f);
			completeEffect.act(t);
			flareEffect.setRotation(flareEffect.getRotation() + 90.f*elapsedTime);
			flareEffect.act(t*t);
		}
	}

	@Override
	public final boolean onTouchDown(Vector2 touchPos)
	{
		// Tapping the grass starts play only when no slide is running.
		if (playButton.hit(touchPos) || (leftGrass.hit(touchPos) && progress2 >= 1.f)) {
			/* touch on the play button, get back into the game */
			audio.playSound(SoundId.MENU_CLICKED, 1.f);

			/* check if the game is suspended to resume it, or if we should toggle it */
			if (game.gameLogic.state == GamePhase.PAUSED || game.gameLogic.state == GamePhase.PAUSING)
				game.resumeGame();
			else
				game.startLevel(false);
		} else if (nextButton.hit(touchPos)) {
			/* touch on the next level button */
			onNextPressed();
		} else if (prevButton.hit(touchPos)) {
			/* touch on the previous level button */
			onPrevPressed();
		} else if (achievementsButton.hit(touchPos)) {
			/* touch on the achievements button */
			audio.playSound(SoundId.MENU_CLICKED, 1.f);

			/* switch views to the achievements menu */
			game.levelStage.select(game.levelStage.achievementsDialog);
		} else if (soundButton.hit(touchPos)) {
			/* toggle sound state */
			game.setMuted(!game.isMuted());
			soundButton.reset();

			/* play sound feedback */
			audio.playSound(SoundId.MENU_CLICKED, 1.f);
		} else {
			/* touch on any other screen area, enable level swipe */
			dragging = true;
			touchDownPos.set(touchPos);
		}

		return true;
	}

	@Override
	public final boolean onTouchUp(Vector2 touchPos)
	{
		if (dragging) {
			/* release level swipe action */
			dragging = false;

			/* detect swipe gesture */
			if (touchDownPos.dst(touchPos) > 3.f) {
				if (touchPos.x < touchDownPos.x)
					onNextPressed();
				else
					onPrevPressed();
			}

			return true;
		}

		return false;
	}
}

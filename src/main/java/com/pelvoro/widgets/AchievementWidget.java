/*
 * Builds one row of the achievements screen for a single EntityType: a background image, a meter
 * drawn over it, a completion badge, and title, description and footer labels. The labels start
 * with empty text and all parts are public fields, so the content is filled in from outside;
 * AchievementsDialog passes each widget to the achievement manager for this. Width and height both
 * report the fixed 2.4 group size.
 */
package com.pelvoro.widgets;

import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.HAlignment;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.pelvoro.AtlasId;
import com.pelvoro.entity.EntityType;
import com.game.ui.actor.BodyLabel;
import com.game.ui.actor.FooterLabel;
import com.game.ui.actor.GroupActor;
import com.game.ui.actor.ImageActor;
import com.game.ui.actor.MeterActor;
import com.game.ui.actor.TextActor;
import com.brirerel.Bevel;

/**
 * Achievement entry for the achievements menu
 */
public final class AchievementWidget extends GroupActor {

    public EntityType entityType;
    public TextActor titleLabel;
    public TextActor footerLabel;
    public TextActor descriptionLabel;
    public ImageActor backgroundImage;
    public ImageActor completeImage;
    public MeterActor foreground;

    public AchievementWidget(Repository context, EntityType entityType) {
        super(2.4f);
        this.entityType = entityType;
        TextureAtlas atlas = context.getAtlas(AtlasId.MENU);
        TextureAtlas.AtlasRegion bg = atlas.findRegion("achievement_background");
        TextureRegion fg = atlas.findRegion("achievement_foreground");
        TextureAtlas.AtlasRegion cp = atlas.findRegion("complete");

        // The foreground and badge are sized in proportion to the background's region width. For
        // example, a 200-pixel foreground over a 400-pixel background gives 2.4 × 0.5 = 1.2, and
        // the badge gets half of that, 0.6.
        float scale = 2.4f * fg.regionWidth / bg.regionWidth;

        backgroundImage = (ImageActor) addChild(new ImageActor(bg, 2.4f));
        foreground = (MeterActor) addChild(new MeterActor(new Bevel(fg, scale)));
        foreground.animateTo(0f);
        foreground.addProgress(0.0f);
        completeImage = (ImageActor) addChild(new ImageActor(cp, scale * 0.5f));

        titleLabel = (TextActor) addChild(new BodyLabel(context, ""));
        titleLabel.setAlignment(HAlignment.LEFT);

        // Only the description is placed at an explicit offset, (1.56, -0.4), and it is
        // left-aligned like the title.
        descriptionLabel = (TextActor) addChildAt(new FooterLabel(context, ""), 1.5600001f, -0.4f);
        descriptionLabel.setAlignment(HAlignment.LEFT);

        footerLabel = (TextActor) addChild(new FooterLabel(context, ""));
    }

    @Override
    public float getWidth() {
        // Both width and height return size, so the row is laid out as a 2.4 square regardless of
        // its images.
        return size;
    }

    @Override
    public float getHeight() {
        return size;
    }
}

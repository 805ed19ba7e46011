/*
 * Larger star that draws a rotating burst behind a shimmering, bobbing star sprite. It fades the
 * burst out as flashTime rises and then hands over to Star's own draw.
 */
package com.pelvoro.entity;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.gameplay.CowController;

public final class MegaStar extends Star {
    private Sprite starSprite2;

    public MegaStar(TextureAtlas atlas) {
        super(atlas);

        starSprite.setSize(3.5f, 3.5f);
        starSprite.setOrigin(starSprite.getWidth() / 2, starSprite.getHeight() / 2);

        starSprite2 = new Sprite(atlas.findRegion("burst"));
        starSprite2.setSize(5, 5);
        starSprite2.setOrigin(starSprite2.getWidth() / 2, starSprite2.getHeight() / 2);
        starSprite2.setColor(1, 1, 1, 0.75f);

        // The collision radius matches the enlarged 3.5 sprite, 1.75.
        body.radius = starSprite.getWidth() / 2;
    }

    public EntityType getType() {
        return EntityType.TYPE_MEGA_STAR;
    }

    public void draw(SpriteBatch batch, float elapsed) {
        // nothing to draw once the flash has finished
        if (flashTime >= 1) return;

        // Brightness shimmers between 0.9 and 1.0, using the static CowController.cannonWidth as
        // the phase.
        float alpha = 0.95f + MathUtils.sin(CowController.cannonWidth * 3) * 0.05f;
        starSprite.setColor(alpha, alpha, alpha, 1);

        // Bobs up and down by ±0.2 on the same phase.
        float starY = MathUtils.sin(CowController.cannonWidth) * 0.2f;
        body.drawCenteredOffset(starSprite, 0, starY);
        body.drawCenteredOffset(starSprite2, 0, starY);
        starSprite2.setRotation(starSprite2.rotation + 50 * elapsed);
        // The burst's 0.75 tint alpha is multiplied by 1 − flashTime, so it is gone once the flash
        // ends.
        starSprite2.draw(batch, 1.0f - flashTime);

        super.draw(batch, elapsed);
    }

    @Override
    public Node getNode() {
        return EntityType.TYPE_MEGA_STAR;
    }
}

package com.pelvoro.entity;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.b;
import com.pelvoro.gameplay.CowController;

public final class MegaStar extends Star {
    private s starSprite2;

    public MegaStar(u atlas) {
        super(atlas);

        starSprite.a(3.5f, 3.5f);
        starSprite.d(starSprite.c() / 2, starSprite.d() / 2);

        starSprite2 = new s(atlas.a("burst"));
        starSprite2.a(5, 5);
        starSprite2.d(starSprite2.c() / 2, starSprite2.d() / 2);
        starSprite2.b(1, 1, 1, 0.75f);

        // Collision radius matches the enlarged 3.5 star so pickup size follows the sprite.
        body.radius = starSprite.c() / 2;
    }

    public EntityType getType() {
        return EntityType.TYPE_MEGA_STAR;
    }

    public void draw(t batch, float elapsed) {
        // nothing to draw once the flash has finished
        if (flashTime >= 1) return;

        // Brightness pulses between 0.9 and 1.
        float alpha = 0.95f + b.a(CowController.cannonWidth * 3) * 0.05f;
        starSprite.b(alpha, alpha, alpha, 1);

        // Star and burst bob together by up to 0.2 units.
        float starY = b.a(CowController.cannonWidth) * 0.2f;
        body.drawCenteredOffset(starSprite, 0, starY);
        body.drawCenteredOffset(starSprite2, 0, starY);
        starSprite2.b(starSprite2.w + 50 * elapsed);
        // Burst fades out as the pickup flash progresses.
        starSprite2.a(batch, 1.0f - flashTime);

        super.draw(batch, elapsed);
    }

    @Override
    public Node getNode() {
        return EntityType.TYPE_MEGA_STAR;
    }
}

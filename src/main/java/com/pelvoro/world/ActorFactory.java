/*
 * Maps entity types to the view objects that represent them and to a per-type spacing value.
 * createView switches on the type and builds the matching entity, passing the shared texture atlas
 * and, for the types that take it, the repository inherited from ViewFactory. Rocks and plants
 * also receive a fixed offset chosen at construction. getSpacing returns a number for the listed
 * types and defers to ViewFactory for the rest. Types missing from createView are logged and yield
 * null, so callers must cope with an absent view.
 */
package com.pelvoro.world;

import com.app.repository.Repository;
import com.app.view.Viewable;
import com.app.view.ViewFactory;
import com.app.view.Node;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.pelvoro.entity.Bubblifier;
import com.pelvoro.entity.BluebirdEnemy;
import com.pelvoro.entity.BonedinoEnemy;
import com.pelvoro.entity.BonefishEnemy;
import com.pelvoro.entity.BubblifierEnemy;
import com.pelvoro.entity.CannonEnemy;
import com.pelvoro.entity.EntityType;
import com.pelvoro.entity.ExitMarker;
import com.pelvoro.entity.FallingRock;
import com.pelvoro.entity.Fireball;
import com.pelvoro.entity.Firewall;
import com.pelvoro.entity.Fish;
import com.pelvoro.entity.Flagpole;
import com.pelvoro.entity.Gem;
import com.pelvoro.entity.Gift;
import com.pelvoro.entity.Hedgehog;
import com.pelvoro.entity.InfoPanel;
import com.pelvoro.entity.MegaStar;
import com.pelvoro.entity.Mole;
import com.pelvoro.entity.Molehill;
import com.pelvoro.entity.Plant;
import com.pelvoro.entity.Rock;
import com.pelvoro.entity.Sign;
import com.pelvoro.entity.Snail;
import com.pelvoro.entity.Snowman;
import com.pelvoro.entity.Spectator;
import com.pelvoro.entity.Spotlight;
import com.pelvoro.entity.Star;
import com.pelvoro.entity.StrawBale;
import com.pelvoro.entity.Woodpecker;

public final class ActorFactory extends ViewFactory {
	private TextureAtlas atlas;
	/**
	 * Set once and passed unchanged to every Rock or Plant this factory creates.
	 */
	private float rockOffset;
	private float plantOffset;
	
	public ActorFactory(Repository model, TextureAtlas atlas,
			float rockOffset, float plantOffset) {
		super(model);
		this.atlas = atlas;
		this.rockOffset = rockOffset;
		this.plantOffset = plantOffset;
	}

	@Override
	public final Viewable createView(Node type) {
		// The same cast as in getSpacing; note that TYPE_VOLCANO_VENT builds a Bubblifier, while
		// TYPE_BUBBLIFIER builds a BubblifierEnemy.
		switch ((EntityType)type) {
		case TYPE_MOLEHILL:
			// Molehill, Woodpecker, Sign and several enemies take the repository as well as the
			// atlas; ExitMarker and InfoPanel take only the repository.
			return new Molehill(this.repository, this.atlas);
		case TYPE_ROCK:   return new Rock(this.atlas, this.rockOffset);
		case TYPE_PLANT:  return new Plant(this.atlas, this.plantOffset);
		case TYPE_ANGRY_MOLE:return new Mole(this.atlas);
		case TYPE_HEDGEHOG:return new Hedgehog(this.atlas);
		case TYPE_WOODPECKER:return new Woodpecker(this.repository, this.atlas);
		case TYPE_BLUEBIRD:return new BluebirdEnemy(this.atlas);
		case TYPE_STAR:   return new Star(this.atlas);
		case TYPE_MEGA_STAR:return new MegaStar(this.atlas);
		case TYPE_FLAG:   return new Flagpole(this.atlas);
		case TYPE_BUBBLIFIER:return new BubblifierEnemy(
				this.repository, this.atlas);
		case TYPE_CANNON: return new CannonEnemy(this.repository, this.atlas);
		case TYPE_STRAW_BALE: return new StrawBale(atlas);
		case TYPE_SPOTLIGHT: return new Spotlight(this.atlas);
		case TYPE_SPECTATOR:return new Spectator(this.atlas);
		case TYPE_FISH:return new Fish(this.atlas);
		case TYPE_SNAIL: return new Snail(this.atlas);
		case TYPE_SIGN:return new Sign(this.repository, this.atlas);
		case TYPE_EXIT:return new ExitMarker(this.repository);
		case TYPE_INFO:  return new InfoPanel(this.repository);
		case TYPE_FIREBALL:return new Fireball(this.repository, this.atlas);
		case TYPE_FIREWALL:return new Firewall(this.repository, this.atlas);
		case TYPE_VOLCANO_VENT:return new Bubblifier(this.repository, this.atlas);
		case TYPE_BONEDINO:     return new BonedinoEnemy(this.atlas);
		case TYPE_BONEFISH:     return new BonefishEnemy(this.atlas);
		case TYPE_GEM:return new Gem(this.repository, this.atlas);
		case TYPE_FALLING_ROCK: return new FallingRock(this.atlas);
		case TYPE_SNOWMAN:      return new Snowman(this.atlas);
		case TYPE_GIFT:return new Gift(this.atlas);
		// Any EntityType not listed above gets only a log line and null, not an exception, so
		// every new type needs a case here to appear.
		default:
			Gdx.app.log("ActorFactory", "Unknown actor type: " + type);
			return null;
		}
	}
	
	@Override
	public final int getSpacing(Node type) {
		// The cast assumes every Node passed in is an EntityType; any other kind throws
		// ClassCastException.
		switch ((EntityType)type) {
		// Scenery uses the larger values (plants 20, molehills and rocks 12), while signs, exits
		// and info panels use 1.
		case TYPE_MOLEHILL:return 12;
		case TYPE_ROCK: return 12;
		case TYPE_PLANT:  return 20;
		case TYPE_HEDGEHOG:return 4;
		case TYPE_SIGN: return 1;
		case TYPE_WOODPECKER:return 4;
		case TYPE_BLUEBIRD:return 8;
		// Stars and gems share 12, the same as molehills and rocks.
		case TYPE_STAR:   // fall-through
		case TYPE_GEM:
			return 12;
		case TYPE_EXIT: // fall-through
		case TYPE_INFO:
			return 1;
		case TYPE_FIREBALL: return 8;
		case TYPE_CANNON: // fall-through
		case TYPE_SPOTLIGHT: // fall-through
		case TYPE_SPECTATOR:
			return 4;
		// All other types, including TYPE_MEGA_STAR, TYPE_FLAG and TYPE_SNAIL, use ViewFactory's
		// default.
		default: return super.getSpacing(type);
		}
	}
}

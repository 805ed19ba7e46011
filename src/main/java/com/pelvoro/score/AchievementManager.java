package com.pelvoro.score;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.pelvoro.GameScreen;
import com.pelvoro.entity.EntityType;
import com.pelvoro.widgets.AchievementWidget;

/********************************************************************************************************************//**
 * Helper class to visualize achievements, that holds the achievement templates
 *
 */
public final class AchievementManager
{
	public ScoreControl scoreControl;
	public Array achievementLists;

	/**************************************************************************************************************//**
	 * Create a manager to visualize achievements
	 *
   * @param game game screen
   * @param scoreControl controller that holds the counts and 'new' flags
   ***************************************************************************************************************/
  public AchievementManager(GameScreen game, ScoreControl scoreControl)
  {
    this.game = game;
    this.scoreControl = scoreControl;
    
    achievementLists = new Array();
    
    // Create an achievement list for each entity type
    for (int n = 0; n < EntityType.values().length; n++)
    {
    	// One list per EntityType, in ordinal order, so add and render can index by
    	// type.ordinal(); a type with no entries keeps an empty list.
    	achievementLists.add(new Array());
    }
    
    // Add all achievements related to exits
    add(EntityType.TYPE_EXIT, "There is a Cow Level!", "cow saved", 1, false);
    add(EntityType.TYPE_EXIT, "Happy Herd", "cows saved", 25, false);
    add(EntityType.TYPE_EXIT, "3-digit Hero", "cows saved", 100, false);
    add(EntityType.TYPE_EXIT, "Protector", "cows saved", 250, false);
    add(EntityType.TYPE_EXIT, "Guardian Angel", "cows saved", 1000, false);
    
    // Add all achievements related to flags
    add(EntityType.TYPE_FLAG, "Patriot", "flags passed", 50, false);
    add(EntityType.TYPE_FLAG, "Fun with Flags", "flags passed", 200, false);
    
    // Add all achievements related to stars
    add(EntityType.TYPE_STAR, "My small Universe", "stars collected", 50, false);
    add(EntityType.TYPE_STAR, "Milky Way", "stars collected", 200, false);
    add(EntityType.TYPE_STAR, "Stars all around", "stars collected", 1000, false);
    
    // Add all achievements related to mega stars
    add(EntityType.TYPE_MEGA_STAR, "A Star is born", "mega star collected", 1, false);
    add(EntityType.TYPE_MEGA_STAR, "Beyond the Night", "mega stars collected", 50, false);
    add(EntityType.TYPE_MEGA_STAR, "Supernova", "mega stars collected", 200, false);
    
    // Add all achievements related to molehills
    add(EntityType.TYPE_MOLEHILL, "Get off my Grass!", "molehills cleared", 50, false);
    add(EntityType.TYPE_MOLEHILL, "King of the Grass", "molehills cleared", 200, false);
    
    // Add all achievements related to plants
    add(EntityType.TYPE_PLANT, "Herbivore", "plants tasted", 50, false);
    add(EntityType.TYPE_PLANT, "Gardener", "plants tasted", 200, false);
    add(EntityType.TYPE_PLANT, "Plant Breeder", "plants tasted", 1000, false);
    
    // Add all achievements related to spectators
    add(EntityType.TYPE_SPECTATOR, "Go cows!", "spectators passed", 50, false);
    add(EntityType.TYPE_SPECTATOR, "Head of the Herd", "spectators passed", 200, false);
    
    // Add all achievements related to birds
    add(EntityType.TYPE_BLUEBIRD, "Feathery", "birds scared", 10, true);
    add(EntityType.TYPE_BLUEBIRD, "Scarecrow", "birds scared", 50, true);
    add(EntityType.TYPE_BLUEBIRD, "Air Superiority", "birds scared", 200, true);
    
    // Add all achievements related to snails
    add(EntityType.TYPE_SNAIL, "Not so fast!", "snails annoyed", 10, true);
    add(EntityType.TYPE_SNAIL, "Trail of Slime", "snails annoyed", 50, true);
    add(EntityType.TYPE_SNAIL, "Angry Snail", "snails annoyed", 200, true);
    
    // Add all achievements related to bubblifier
    add(EntityType.TYPE_BUBBLIFIER, "Bubble Trouble", "times bubblified", 10, true);
    add(EntityType.TYPE_BUBBLIFIER, "Bubble by Bubble", "times bubblified", 50, true);
    add(EntityType.TYPE_BUBBLIFIER, "Bubble of Steel", "times bubblified", 200, true);
    
    // Add all achievements related to cannons
    add(EntityType.TYPE_CANNON, "Cannon Ball", "cannons used", 10, true);
    add(EntityType.TYPE_CANNON, "Cow Cannon", "cannons used", 50, true);
    add(EntityType.TYPE_CANNON, "Sharpshooter", "cannons used", 200, true);
    
    // Add all achievements related to woodpeckers
    add(EntityType.TYPE_WOODPECKER, "Spark", "woodpeckers exploded", 10, true);
    add(EntityType.TYPE_WOODPECKER, "Trigger", "woodpeckers exploded", 50, true);
    add(EntityType.TYPE_WOODPECKER, "Demolition Expert", "woodpeckers exploded", 200, true);
    
    // Add all achievements related to fireballs
    add(EntityType.TYPE_FIREBALL, "Matchstick", "times burned", 10, true);
    add(EntityType.TYPE_FIREBALL, "Lighter", "times burned", 50, true);
    add(EntityType.TYPE_FIREBALL, "Flamethrower", "times burned", 200, true);
    
    // Add all achievements related to gems
    add(EntityType.TYPE_GEM, "Shiny", "gems collected", 10, true);
    add(EntityType.TYPE_GEM, "Priceless", "gems collected", 50, true);
    add(EntityType.TYPE_GEM, "All mine!", "gems collected", 200, true);
    
    // Add all achievements related to bonedino
    add(EntityType.TYPE_BONEDINO, "Bone Fracture", "skeletons touched", 10, true);
    add(EntityType.TYPE_BONEDINO, "Compound Fracture", "skeletons touched", 50, true);
    add(EntityType.TYPE_BONEDINO, "Bone Crusher", "skeletons touched", 200, true);
    
    // Add all achievements related to rocks
    add(EntityType.TYPE_FALLING_ROCK, "Headache", "falling rocks caught", 10, true);
    add(EntityType.TYPE_FALLING_ROCK, "Magnet", "falling rocks caught", 50, true);
    add(EntityType.TYPE_FALLING_ROCK, "Bullseye", "falling rocks caught", 200, true);
  }
	
	/**************************************************************************************************************//**
	 * Add an achievement template
	 *
   ***************************************************************************************************************/
  private void add(EntityType type, String title, String unit, int requirement, boolean hidden)
  {
  	// Entries must be added in rising goal order within a type, because render shows the first
  	// goal not yet reached.
  	Array achievementList = (Array) achievementLists.get(type.ordinal());

    // Create an achievement entry from the template values
		AchievementEntry achievementEntry = new AchievementEntry(this);
    achievementEntry.title = title;
    achievementEntry.statLabel = unit;
    achievementEntry.goal = requirement;
    achievementEntry.hidden = hidden;
    
    achievementList.add(achievementEntry);
  }

	public GameScreen game;
  
  /**************************************************************************************************************//**
   * Render the achievement
   *
   * @param widget to show the current actual achievement status
   ***************************************************************************************************************/
  public final void render(AchievementWidget widget)
  {
  	// Get achievement template list based on type
  	EntityType type = widget.entityType;
  	Array achievementList = (Array) achievementLists.get(type.ordinal());
  	
  	// Check if an achievement template is present
  	if (achievementList.size != 0)
  	{
  		// Fetch the current actual value that counts towards the achievement (Special case for bone dinos and fireballs)
			boolean newAchieved = scoreControl.isNew(type);
			// Reading the flag clears it, so the 'new' styling shows on only one render per type
			// until the flag is set again.
			scoreControl.setNew(type, false);
			int actual = scoreControl.getTypeCount(type);
  		// Bone dino achievements also count bone fish, and fireball achievements also count
  		// firewalls; the goal compares against the combined total.
  		if (type == EntityType.TYPE_BONEDINO) actual += scoreControl.getTypeCount(EntityType.TYPE_BONEFISH);
  		else if (type == EntityType.TYPE_FIREBALL) actual += scoreControl.getTypeCount(EntityType.TYPE_FIREWALL);
  		
  		// Find first unachieved achievement
  		for (int n = 0; n < achievementList.size; n++)
  		{
  			// Get achievement entry from achievement template
      	AchievementEntry achievementEntry = (AchievementEntry) achievementList.get(n);
      	
  			// Skip reached achievements unless this is the last one
      	if(actual >= achievementEntry.goal && n + 1 != achievementList.size) continue;
      	
      	// Get values to display
      	String title = achievementEntry.title;
      	String statLabel = achievementEntry.statLabel;
      	int goal = achievementEntry.goal;
        boolean hidden = achievementEntry.hidden;

        // Check if achievement should be hidden
      	if (hidden && actual == 0)
      	{
      		// Render hidden achievement
      		widget.backgroundImage.setTint(0.5f, 0.5f, 0.5f, 0.3f);   // Display darkend background
      		widget.foreground.setActive(false);                          // Disable progress bar
      		widget.completeImage.setActive(false);                   // Disable completed logo
      		widget.titleLabel.setText("Locked");                      // Display 'Locked' title
      		widget.titleLabel.setFontColor(0.7f, 0.7f, 0.7f, 0.5f);    // In gray
      		widget.titleLabel.setOffset(widget.size * 0.65f, 0);     // Display title closer to center
      		widget.descriptionLabel.setActive(false);              // Disable description
      		widget.footerLabel.setActive(false);                    // Disable footer
      		return;
      	}
      	
      	// Set achievement title
      	widget.titleLabel.setText(title);
      	widget.titleLabel.setFontColor(1f, 1f, 1f, 1f);
        widget.titleLabel.setOffset(widget.size * 0.65f, widget.size / 6f);
      	
      	// Calculate status based on actual value and goal
      	float percentage = (float) actual / (float) goal;
      	if (percentage < 1)
      	{
            // Display fraction and label in description
            widget.descriptionLabel.setText(String.valueOf(actual) + " of " + String.valueOf(goal) + " " + statLabel);

          	// Display in gray when no progress is done, in yellow when there is progress
          	if (percentage <= 0) widget.descriptionLabel.setFontColor(0.5f, 0.5f, 0.5f, 1f);
          	else widget.descriptionLabel.setFontColor(0.9f, 0.8f, 0.2f, 1f);

        		// Show the footer
            widget.footerLabel.setActive(true);
            
            // If the achievement is not new, draw a red progress bar with the percentage in the footer
            if (!newAchieved) {
              widget.backgroundImage.setTint(0.7f, 0.7f, 0.7f, 0.7f);  // Draw background darkend
              widget.foreground.setMeterColor(1f, 0f, 0f, 1f); // Draw progress bar red
              // The cast truncates, so 99.9 percent shows as 99 and never rounds up to 100 before
              // completion.
              widget.footerLabel.setText(String.valueOf((int) (100 * percentage))); // With percentage
              widget.footerLabel.setFontColor(0.5f, 0.3f, 0.3f, 0.9f);
            } else {
              widget.backgroundImage.setTint(0.8f, 0.8f, 0.8f, 0.8f);  // Draw background brightened
              widget.foreground.setMeterColor(1f, 0.8f, 0f, 1f); // Draw progress bar yellow
            }

        } else {          
            // Brighten entire achievement
            widget.backgroundImage.setTint(1f, 1f, 1f, 1f);
          
            // Draw progress bar green
            widget.foreground.setMeterColor(0.5f, 0.8f, 0f, 1f);  
                          				
            // Display 'Completed' label in description
            widget.descriptionLabel.setText("Completed");
            widget.descriptionLabel.setFontColor(0.5f, 0.8f, 0f, 1f);
            
            // If goal is finished, don't add the footer
            if (!newAchieved)
            	widget.footerLabel.setActive(false);
          }

        // If there is a new achievement, add a 'new' label
        if (newAchieved) {   
        	// The footer is turned on again here because the completed branch may have left it
        	// off; the 'new' text replaces any percentage set above.
        	widget.footerLabel.setActive(true);
          widget.footerLabel.setText("new");
          widget.footerLabel.setFontColor(1f, 1f, 1f, 1f);
        }

      	// Finalize achievement
      	widget.descriptionLabel.setActive(true);
      	widget.foreground.setActive(true); 
      	widget.foreground.setProgress(percentage);
  			// The completed logo waits until the 'new' flag is consumed, so a just-finished goal
  			// first renders with the 'new' label and shows the logo on the next render.
  			widget.completeImage.setActive(percentage >= 1 && !newAchieved);

        return;
  		}
  	}
    else Gdx.app.error("ScoreControl", "No achievements defined for " + type.name());
  }

}

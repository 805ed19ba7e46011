package com.pelvoro.sound;

import com.app.repository.Repository;
import com.pelvoro.SoundId;

/********************************************************************************************************************//**
*	Timer that notifies a listener of an event in a fixed interval
 ************************************************************************************************************************/
public final class IntervalTimer
{
	private Repository repository;
    private SoundId sound;
    
    private float elapsed;
    private float interval;
	
	/**************************************************************************************************************//**
	*	Create a timer that notifies of an event in a fixed interval
 	***************************************************************************************************************/
	public IntervalTimer(Repository repository, SoundId sound, float interval)
	{
        this.repository = repository;
        this.sound = sound;
        this.interval = interval;
	}
	
	/**************************************************************************************************************//**
	*	Update timer logic
 	***************************************************************************************************************/
	public final void update(float delta)
	{
		// Elapsed time accumulates in the same unit as delta; interval uses that unit too. With
		// interval 0.5 and delta 0.2, the sound plays on the third update (0.6 > 0.5).
		elapsed += delta;
		if (elapsed > interval)
		{
			repository.playSound(sound, 1.0f);
			// Resetting to zero rather than subtracting interval drops the overshoot, so the real
			// period stretches by up to one delta. At most one sound plays per update, however
			// large delta is.
			elapsed = 0;
		}
	}
}

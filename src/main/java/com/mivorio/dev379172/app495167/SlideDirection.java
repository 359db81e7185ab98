package com.mivorio.dev379172.app495167;

/**
 * Direction of a view slide
 */
public enum SlideDirection {
	
	/**
	 * NONE marks no slide, unlike DOWN and UP.
	 */
	NONE,
	
	DOWN,
	
	UP;

}

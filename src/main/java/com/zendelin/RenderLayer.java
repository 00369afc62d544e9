package com.zendelin;

/**
 * Each element is routed to one list by its layer in GameRenderer.add, and its angle field is used
 * as its depth.
 */
public enum RenderLayer {	VARIABLE_Z_BATCH, // world elements re-sorted by depth on every render and drawn between the ELEMENT_BATCH elements
	                    	ELEMENT_BATCH, // world elements kept sorted by depth
							INTERFACE_CACHE, // ui elements stored in the sprite cache and drawn with the ui camera
							INTERFACE_BATCH, // ui elements drawn with the sprite batch
							INTERFACE_NON_DRAWABLE_BATCH, // ui elements drawn with the sprite batch toggled around them
							BACK_GROUND // stored in the sprite cache and drawn first
}

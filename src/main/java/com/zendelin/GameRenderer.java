package com.zendelin;

import java.util.Vector;

public final class GameRenderer
{

    protected static com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch=null;
    protected static com.badlogic.gdx.graphics.g2d.SpriteCache frameBuffer=null;
    private com.badlogic.gdx.graphics.OrthographicCamera worldCamera;
    private com.badlogic.gdx.graphics.OrthographicCamera uiCamera;
    
    /**
     * Each list is kept in descending depth by insertSorted, except variableZElements which is
     * re-sorted on every render.
     */
    Vector batchElements=new Vector();
    Vector interfaceElements=new Vector();
    Vector cacheElements=new Vector();
    Vector variableZElements=new Vector(); // re-sorted by depth on every render
	AnimatedEffect background;
	Vector allElements=new Vector();

	
	
	/**
     * Create the batches to draw
     */
    public GameRenderer(com.badlogic.gdx.graphics.OrthographicCamera worldCamera, com.badlogic.gdx.graphics.OrthographicCamera uiCamera) {
        this.uiCamera = uiCamera;
        this.worldCamera = worldCamera;
    	spriteBatch=new com.badlogic.gdx.graphics.g2d.SpriteBatch(200);
    	frameBuffer=new com.badlogic.gdx.graphics.g2d.SpriteCache();
    }
    
    /**
    *
    * Draw the variable depth elements starting at from while their depth is above limitAngle
    *
    * @return the index of the first element not reached
    */
   private int drawFrom(float x, float y, float w, float h, int from, float limitAngle) {
       // Stops at the first element whose depth is not above limitAngle, so equal depths are drawn
       // after the batch element.
       for( ; from < variableZElements.size() && ((AnimatedEffect)variableZElements.get(from)).angle > limitAngle; from++) {
           if(((AnimatedEffect)variableZElements.get(from)).overlaps(x, y, w, h) && ((AnimatedEffect)variableZElements.get(from)).visible)
               ((AnimatedEffect)variableZElements.get(from)).draw(spriteBatch);
       }
       // Returned so the next call resumes here and each variable element is visited once per
       // frame.
       return from;
   }
   
   /**
    * Draw the remaining variable depth elements starting at from
    */
   private void drawVisibleFrom(float x, float y, float w, float h, int from) {
       for(int i = from ; i < variableZElements.size() ; i++) {
           if(((AnimatedEffect)variableZElements.get(i)).overlaps(x, y, w, h) && ((AnimatedEffect)variableZElements.get(i)).visible)
               ((AnimatedEffect)variableZElements.get(i)).draw(spriteBatch);
       }
   }
   
   /**
   *
   * Draw a list calculating what is and isnt visible by the camera
   *
   * @param list a list with elements to draw contained in the viewport
   */
  private static void drawList(Vector list, float x, float y, float w, float h) {
	  boolean cache = false;
      for(int i = 0 ; i < list.size() ; i++) {
          if(((AnimatedEffect)list.get(i)).overlaps(x, y, w, h) && ((AnimatedEffect)list.get(i)).visible) {
        	  // These elements are drawn with the sprite batch switched by d before and e after,
        	  // one element at a time.
        	  if(((AnimatedEffect)list.get(i)).layer == RenderLayer.INTERFACE_NON_DRAWABLE_BATCH ) {
        		  spriteBatch.disableBlending();
        		  cache = true;
        	  }
              ((AnimatedEffect)list.get(i)).draw(spriteBatch);
              if(cache) {
            	  spriteBatch.enableBlending();
            	  cache = false;
              }
          }
      }
  }
 
  /**
  *
  * Insert an element in a list sorted by descending depth
  *
  * @param list is the list
  * @param obj is the element to insert
  *
  */
  private static void insertSorted(Vector list, AnimatedEffect obj) {
      // Ties go after existing equal depths, so insertion order is kept among equal angles; for
      // depths 5,3 inserting 3 gives 5,3,3.
      int index = 0;
      boolean done = false;
      float z = obj.angle;
      while(index < list.size()) {
          if(z > ((AnimatedEffect)list.get(index)).angle) {
              list.add(index, obj);
              done = true;
              break;
          }
          else index++;
      }
      if(!done) list.add(obj);
  }	
    
  /**
   * Give up all resources
   */
  public static void dispose() {
  	if(frameBuffer != null) {
  		frameBuffer.dispose();
  		frameBuffer = null;
  	}
  	if(spriteBatch != null) {
  		spriteBatch.dispose();
  		spriteBatch = null;
  	}
  }
    
  /**
	 * Render the gui cache frames in the cache buffer
	 */
  private void drawCache() {
		// A single hidden cache element skips the cache pass entirely; several hidden ones still
		// toggle blending and draw nothing.
		if(cacheElements.size() > 0) {
			if(cacheElements.size() == 1 && !((AnimatedEffect)cacheElements.get(0)).visible)
				return;
			frameBuffer.getProjectionMatrix().set(uiCamera.combined);
    	frameBuffer.begin();
    	// Blending is off while the cached frames are drawn and turned back on afterwards.
    	com.badlogic.gdx.Gdx.gl10.glDisable(3042); // GL_BLEND
		for(int i = 0; i < cacheElements.size(); i++) {
			if(((AnimatedEffect)cacheElements.get(i)).visible)
				frameBuffer.draw(((AnimatedEffect)cacheElements.get(i)).frameCounts[0]);
		}
  	com.badlogic.gdx.Gdx.gl10.glEnable(3042); // GL_BLEND
  	frameBuffer.end();
		}
	}
  
  /**
	 * Clear the element vectors, the cache vector is kept
	 */
	public final void clear() {
		// cacheElements and background are left in place, so cached ui and the background survive
		// a clear.
		allElements = new Vector();
  	interfaceElements = new Vector();
  	batchElements = new Vector();
  	variableZElements = new Vector();
	}
	
	/**
	 * Add the element to the vector of its layer
	 */
	public final void add(AnimatedEffect ele)
	{
		allElements.add(ele);
		if(ele.layer == RenderLayer.BACK_GROUND) {
			// The cache is reopened, the first frame is added, and the id returned by c is stored
			// in frameCounts[0] for later drawing.
			frameBuffer.beginCache();
			background = ele;
			frameBuffer.add(ele.getFrames()[0]);
			ele.frameCounts[0] = frameBuffer.endCache();
			background = ele;
  	}
  	else if(ele.layer == RenderLayer.INTERFACE_CACHE){
  		frameBuffer.beginCache();
  		frameBuffer.add(ele.getFrames()[0]);
  		ele.frameCounts[0] = frameBuffer.endCache();
  		insertSorted(cacheElements, ele);
  	}
  	else if(ele.layer == RenderLayer.INTERFACE_BATCH || ele.layer == RenderLayer.INTERFACE_NON_DRAWABLE_BATCH){
  		insertSorted(interfaceElements, ele);
  	}
  	else if(ele.layer == RenderLayer.ELEMENT_BATCH){
  		insertSorted(batchElements, ele);
  	}
  	else if(ele.layer == RenderLayer.VARIABLE_Z_BATCH){
  		// Not sorted here because render rebuilds this list in depth order each frame.
  		variableZElements.add(ele);
  	}
	}
	
	/**
	 * Update the elements (only the persistent ones if onlyPersistent is set) and draw the background, world and ui layers
	 */
    public final void render(boolean onlyPersistent)
    {
    	// Does nothing after dispose has cleared the sprite batch.
    	if(spriteBatch != null) {
	    	for(int i=0;i<allElements.size();i++)
	    	{
	    		// With onlyPersistent set, non-persistent elements are not updated but are still
	    		// drawn.
	    		if(onlyPersistent && !((AnimatedEffect)allElements.get(i)).persistent)
	    			continue;
	    		((AnimatedEffect)allElements.get(i)).update();
	    	}
	      // visible bounds of both cameras
	      	float wCMaxX = worldCamera.position.x - (worldCamera.viewportWidth/2f);
	      	float wCMinX = worldCamera.position.x + (worldCamera.viewportWidth/2f);
	      	float wCMaxY = worldCamera.position.y - (worldCamera.viewportHeight/2f);
	      	float wCMinY = worldCamera.position.y + (worldCamera.viewportHeight/2f);
	      	float uiCMaxX = uiCamera.position.x - (uiCamera.viewportWidth/2f);
	     	float uiCMinX = uiCamera.position.x + (uiCamera.viewportWidth/2f);
	     	float uiCMaxY = uiCamera.position.y - (uiCamera.viewportHeight/2f);
	     	float uiCMinY = uiCamera.position.y + (uiCamera.viewportHeight/2f);
	     	com.badlogic.gdx.Gdx.gl10.glClear(16384); // GL_COLOR_BUFFER_BIT
	     	com.badlogic.gdx.graphics.GL10 projection = com.badlogic.gdx.Gdx.graphics.getGL10();
	     	worldCamera.update();
	     	worldCamera.apply(projection);
	 	    com.badlogic.gdx.graphics.g2d.SpriteBatch batch = spriteBatch;
	     	frameBuffer.getProjectionMatrix().set(worldCamera.combined);
		    frameBuffer.begin();
		    com.badlogic.gdx.Gdx.gl10.glDisable(3042); // GL_BLEND
		    // Requires a BACK_GROUND element to have been added, since background is read without
		    // a null check.
		    frameBuffer.draw(((AnimatedEffect)background).frameCounts[0]);
		    com.badlogic.gdx.Gdx.gl10.glEnable(3042); // GL_BLEND
		    frameBuffer.end();
		    com.badlogic.gdx.Gdx.gl10.glEnable(3042); // GL_BLEND
		    
		    spriteBatch.setProjectionMatrix(worldCamera.combined);
	    	spriteBatch.begin();

	    	// Rebuilding into a new list sorts by current depth, as angles may change during
	    	// update.
	    	Vector temp = variableZElements;
	    	variableZElements = new Vector();
	    	for(int i = 0; i < temp.size(); i++) {
	    		insertSorted(variableZElements, (AnimatedEffect) temp.get(i));
	    	}
	    	int from = 0;
	    	for(int i = 0; i < batchElements.size(); i++) {
	    		// Variable elements deeper than this batch element are drawn first, interleaving
	    		// both lists by descending depth.
	    		from = drawFrom(wCMaxX, wCMinX, wCMaxY, wCMinY, from, ((AnimatedEffect)batchElements.get(i)).angle);
	    		if(((AnimatedEffect)batchElements.get(i)).overlaps(wCMaxX, wCMinX, wCMaxY, wCMinY) && ((AnimatedEffect)batchElements.get(i)).visible)
	               ((AnimatedEffect)batchElements.get(i)).draw(spriteBatch);
	    	}
	    	// Draws variable elements shallower than every batch element, or all of them when
	    	// batchElements is empty.
	    	drawVisibleFrom(wCMaxX, wCMinX, wCMaxY, wCMinY, from);
	    	spriteBatch.end();

	    	uiCamera.update();
	    	uiCamera.apply(projection);
	    	spriteBatch.setProjectionMatrix(uiCamera.combined);
	    	// The cache pass runs between ending the world batch and beginning the ui batch, so
	    	// cached ui lies under batched ui.
	    	drawCache();
	    	spriteBatch.begin();
	    	drawList(interfaceElements, uiCMaxX, uiCMinX, uiCMaxY, uiCMinY);
	    	spriteBatch.end();
    	}
    }
    
    /**
	 * Remove the element from the vector of its layer so it is not drawn
	 */
    public final void remove(AnimatedEffect ele)
    {
    	allElements.remove(ele);
      	// BACK_GROUND has no branch, so the background stays cached and assigned after removal.
      	if(ele.layer == RenderLayer.INTERFACE_CACHE){
      		cacheElements.remove(ele);
      	}
      	else if(ele.layer == RenderLayer.INTERFACE_BATCH || ele.layer == RenderLayer.INTERFACE_NON_DRAWABLE_BATCH){
      		interfaceElements.remove(ele);
      	}
      	else if(ele.layer == RenderLayer.ELEMENT_BATCH){
      		batchElements.remove(ele);
      	}
      	else if(ele.layer == RenderLayer.VARIABLE_Z_BATCH){
      		variableZElements.remove(ele);
      	}
    }
}

/*
 * Achievements screen for the selected general. onCreate centres an 11/12-size panel holding a
 * scrollable list with one row per AchievementState, and draws a frame over it with
 * FontHelper.drawFrame. Each row, built by createAchievementView, shows the achievement icon and
 * three text lines for title, requirement and bonuses. It ends with a check box that gets a tick
 * only when the achievement is unlocked.
 */
package telas;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import assets.ImageAsset;

import com.zendelin.AchievementState;

import game.render.AssetUtils;
import game.render.FontHelper;
import game.render.TempParams;

public class TelaAchievements extends MyActivity
{
	private RelativeLayout createAchievementView(AchievementState a, int mx, int my, int w, int h)
	{
		RelativeLayout r = new RelativeLayout(this);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(w, h);
		p.setMargins(mx, my, 0, 0);
		r.setLayoutParams(p);
		
		ImageView img = new ImageView(this);
		img.setBackgroundDrawable(AssetUtils.toDrawable(a.achievement.image, this));
		RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(h * 2 / 3, h * 2 / 3);
		imgParams.setMargins((h / 3) / 2, 0, 0, 0);
		
		r.addView(img, imgParams);
		r.setBackgroundColor(Color.TRANSPARENT);
		int padding = w / 40;
		int textWidth = w - h * 2 - padding * 2;
		LinearLayout ll = new LinearLayout(this);
		
		RelativeLayout.LayoutParams llParams = new RelativeLayout.LayoutParams(w, h);
		llParams.setMargins(h + padding, 0, 0, 0);
		
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setLayoutParams(llParams);
		
		int textHeight = (int)(h / 6f);
		
		ll.addView(createLabel(a.achievement.title, textWidth, textHeight));
		ll.addView(createLabel("Requirement: " + a.achievement.description, textWidth, textHeight));
		
		String bonusString = "";
		// Joins the notes with ", " and no trailing separator; an empty array leaves the line as
		// "Bonus: ".
		for (int i = 0 ; i < a.achievement.notes.length; i++)
		{
			bonusString += a.achievement.notes[i];
			if (i != a.achievement.notes.length - 1)
				bonusString += ", ";
		}
		ll.addView(createLabel("Bonus: " + bonusString, textWidth, textHeight));

		r.addView(ll);

		img = new ImageView(this);
		img.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.CHECK_BOX, this));
		imgParams = new RelativeLayout.LayoutParams(h * 2 / 3, h * 2 / 3);
		imgParams.setMargins(w - h + (h / 3) / 2, 0, 0, 0);
		r.addView(img, imgParams);
		
		// The tick uses the check box's size and margin, so it is drawn exactly over the box.
		if (a.unlocked)
		{
			img = new ImageView(this);
			img.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.CHECK, this));
			imgParams = new RelativeLayout.LayoutParams(h * 2 / 3, h * 2 / 3);
			imgParams.setMargins(w - h + (h / 3) / 2, 0, 0, 0);
			r.addView(img, imgParams);
		}
		
		return r;
	}

	private TextView createLabel(String text, int w, int h)
	{
		TextView c = new TextView(this);
		c.setText(text);
		c.setGravity(Gravity.LEFT);
		// Text size is given in pixels, equal to the requested line height h.
		c.setTextSize(TypedValue.COMPLEX_UNIT_PX, h);
		FontHelper.styleTitle(c, this);
		RelativeLayout.LayoutParams cl = new RelativeLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
		c.setLayoutParams(cl);
		return c;
	}

    @Override
	    public void onCreate(Bundle savedInstanceState) {
	    	super.onCreate(savedInstanceState);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	    	RelativeLayout root = new RelativeLayout(this.getBaseContext());
	    	root.setLayoutParams(new FrameLayout.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels));
    		
	    	setContentView(root);
	    	ScrollView scroll = new ScrollView(this.getBaseContext());
	    	root.addView(scroll);
	    	
			int panelWidth = (int) (displayMetrics.widthPixels * 11f / 12f);
			int panelHeight = (int) (displayMetrics.heightPixels * 11f / 12f);
			
			int listTop = displayMetrics.heightPixels * 1 / 10;
			int listLeft = displayMetrics.widthPixels * 1 / 10;
			
			RelativeLayout frame = new RelativeLayout(this.getBaseContext());
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
			// Centres the panel: on a 1200x720 screen it is 1100x660 at margin (50, 30).
			params.setMargins((displayMetrics.widthPixels - panelWidth) / 2, (displayMetrics.heightPixels - panelHeight) / 2, 0, 0);
			frame.setLayoutParams(params);
			frame.setBackgroundColor(Color.TRANSPARENT);
	    	root.addView(frame);
	    	
			params = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
			params.setMargins((displayMetrics.widthPixels - panelWidth) / 2, (displayMetrics.heightPixels - panelHeight) / 2, 0, 0);
	    	scroll.setLayoutParams(params);

	    	RelativeLayout list = new RelativeLayout(this.getBaseContext());
			params = new RelativeLayout.LayoutParams(panelWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(listLeft, listTop, 0, 0);
	    	scroll.addView(list, params);
	    	list.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.BACK_GROUND_COM_QUINA, this));
			// Requires a selected general: a null from getSelectedGeneral throws here.
			AchievementState achievements[] = TempParams.getSelectedGeneral().achievements;
			int padding = panelHeight / 16;
			// Three rows plus their gaps fill the panel height. Example: panelHeight 960 gives
			// padding 60, rows 260 tall, the first row at 132, and each next row 320 lower.
			int achieveHeight = (panelHeight - padding * (3)) / 3;
			int achieveWidth = panelWidth - padding * 2;
			int achievementTop = (int)(padding * 2.2f);
			for (int i = 0; i < achievements.length; i++)
			{
				list.addView(createAchievementView(achievements[i], padding, achievementTop, achieveWidth, achieveHeight));
				achievementTop += achieveHeight + padding;
			}
			
	    	// A blank, padding-high view after the last row extends the list, leaving space below
	    	// the final row.
	    	RelativeLayout end = new RelativeLayout(this.getBaseContext());
			params = new RelativeLayout.LayoutParams(achieveWidth, padding);
			params.setMargins(padding, achievementTop, 0, 0);
			list.addView(end, params);
			
			
			// The frame sits over the scroll view because it was added to root after it.
			FontHelper.drawFrame(frame, 0, 0, panelWidth, panelHeight, this);
    }
}

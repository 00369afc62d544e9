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
		img.setBackgroundDrawable(AssetUtils.toDrawable(a.achievement.trigger, this));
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
	    	RelativeLayout p = new RelativeLayout(this.getBaseContext());
	    	p.setLayoutParams(new FrameLayout.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels));
    		
	    	setContentView(p);
	    	ScrollView sc = new ScrollView(this.getBaseContext());
	    	p.addView(sc);
	    	
			int sx = (int) (displayMetrics.widthPixels * 11f / 12f);
			int sy = (int) (displayMetrics.heightPixels * 11f / 12f);
			
			int myf = displayMetrics.heightPixels * 1 / 10;
			int mxf = displayMetrics.widthPixels * 1 / 10;
			
			RelativeLayout tela = new RelativeLayout(this.getBaseContext());
			RelativeLayout.LayoutParams slx = new RelativeLayout.LayoutParams(sx, sy);
			slx.setMargins((displayMetrics.widthPixels - sx) / 2, (displayMetrics.heightPixels - sy) / 2, 0, 0);
			tela.setLayoutParams(slx);
			tela.setBackgroundColor(Color.TRANSPARENT);
	    	p.addView(tela);
	    	
			slx = new RelativeLayout.LayoutParams(sx, sy);
			slx.setMargins((displayMetrics.widthPixels - sx) / 2, (displayMetrics.heightPixels - sy) / 2, 0, 0);
	    	sc.setLayoutParams(slx);

	    	RelativeLayout l = new RelativeLayout(this.getBaseContext());
			slx = new RelativeLayout.LayoutParams(sx, ViewGroup.LayoutParams.WRAP_CONTENT);
			slx.setMargins(mxf, myf, 0, 0);
	    	sc.addView(l, slx);
	    	l.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.BACK_GROUND_COM_QUINA, this));
			AchievementState as[] = TempParams.getSelectedGeneral().achievements;
			int padding = sy / 16;
			int achieveHeight = (sy - padding * (3)) / 3;
			int achieveWidth = sx - padding * 2;
			int myi = (int)(padding * 2.2f);
			for (int i = 0; i < as.length; i++)
			{
				l.addView(createAchievementView(as[i], padding, myi, achieveWidth, achieveHeight));
				myi += achieveHeight + padding;
			}
			
	    	RelativeLayout end = new RelativeLayout(this.getBaseContext());
			slx = new RelativeLayout.LayoutParams(achieveWidth, padding);
			slx.setMargins(padding, myi, 0, 0);
			l.addView(end, slx);
			
			
			FontHelper.drawFrame(tela, 0, 0, sx, sy, this);
    }
}

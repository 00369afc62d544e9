/*
 * Class-choice screen: onCreate stacks three cards for the AIR_1, ICE_1 and FIRE_1 tiers.
 * createClassCard fills each with the tier's small icon, a class title and a summary, and a
 * GeneralChoiceClickListener handles each click.
 */
package telas;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendelin.FactionTier;

import game.render.AssetUtils;
import game.render.FontHelper;

public class TelaCreateGeneral extends MyActivity
{
	
	/**
	 * Card layout for height h: padding h/10 and a square icon of h minus two paddings. To its
	 * right sit a title strip a quarter of the icon tall and a summary area three quarters tall,
	 * both with text a fifth of the icon size. Example: h 200 gives icon 160, title strip 40 and
	 * text 32 px.
	 */
	private RelativeLayout createClassCard(FactionTier t, int width, int height)
	{
		RelativeLayout rl = new RelativeLayout(this);
		int padding = height / 10;
		int size = height - padding * 2;
		ImageView img = new ImageView(this);
		img.setBackgroundDrawable(AssetUtils.toDrawable(t.iconSmall, this));
		img.setId(t.ordinal());

		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(size, size);
		p.setMargins(padding, padding, 0, 0);
		rl.addView(img, p);
		
		RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(width - height, size / 4);
		p2.setMargins(height, padding, 0, 0);
		rl.addView(createCaption("Class: " + t.faction.title, size / 5), p2);
		RelativeLayout.LayoutParams p3 = new RelativeLayout.LayoutParams(width - height, size * 3 / 4);
		p3.setMargins(height, padding + size / 4, 0, 0);
		rl.addView(createCaption(t.summary, size / 5), p3);
		rl.setOnClickListener(new GeneralChoiceClickListener(this,this));
		// The card's id is the tier ordinal, so a click handler, which receives the clicked view,
		// can tell which tier was chosen.
		rl.setId(t.ordinal());
		return rl;
	}

	private TextView createCaption(String string, int size)
	{
		TextView text = new TextView(this);
		text.setText(string);
		text.setGravity(Gravity.CENTER);
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		FontHelper.styleTitle(text, this);
		return text;
	}
	

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    RelativeLayout layout = new RelativeLayout(this.getBaseContext());
    setContentView(layout);
    final DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

    int cardWidth = displayMetrics.widthPixels * 3 / 4 ;
    int cardHeight = displayMetrics.heightPixels * 4 / 5 / 3;
    // The three cards together take 4/5 of the height, centred: at 1000 pixels each card is 266
    // tall and the first starts at 100.
    int cardTop = (displayMetrics.heightPixels - displayMetrics.heightPixels * 4 / 5 ) / 2;
    
		RelativeLayout card = createClassCard(FactionTier.AIR_1, cardWidth, cardHeight);
		RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    cardParams.setMargins((displayMetrics.widthPixels - cardWidth) / 2, cardTop, 0, 0);
    layout.addView(card, cardParams);
    cardTop += cardHeight;
    
		card = createClassCard(FactionTier.ICE_1, cardWidth, cardHeight);
		cardParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    cardParams.setMargins((displayMetrics.widthPixels - cardWidth) / 2, cardTop, 0, 0);
    layout.addView(card, cardParams);
    cardTop += cardHeight;
    
		card = createClassCard(FactionTier.FIRE_1, cardWidth, cardHeight);
		cardParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    cardParams.setMargins((displayMetrics.widthPixels - cardWidth) / 2, cardTop, 0, 0);
    layout.addView(card, cardParams);
  }
}

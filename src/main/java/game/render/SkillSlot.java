/*
 * Lays out a skills screen as three faction rows of nine slots and keeps them in static arrays
 * shared by all instances. createSlots must run first: it fills the arrays, places each slot's
 * touch square and count label by its number, and marks slots 8 and 9 of the two factions not
 * passed in as disabled, with X icons and no label. The static helpers then lock or unlock labels
 * by points, sum counts per faction, reset pending counts, and route touches to the skill dialog.
 */
package game.render;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import assets.ImageAsset;
import com.zendelin.Faction;
import com.zendelin.upgrade.Upgrade;
import telas.SkillDialog;
import telas.TelaSkills;

public final class SkillSlot
{
	/**
	 * Null for disabled slots, so label access must check disabled or null first.
	 */
	public TextView label;
	/**
	 * Touch square of textSize per side, just left of the label.
	 */
	public Rect bounds;
	/**
	 * Committed count; initSlot shows it as 0 because the field is still at its default.
	 */
	public int count;
	/**
	 * Uncommitted additions; countTotals includes them, while refreshAll and initSlot reset them
	 * to zero.
	 */
	public int pendingCount;
	public TelaSkills skillsScreen;
	public Upgrade skillData;
	public boolean disabled;
	/**
	 * Set to 100 for a locked skill or 255 for an unlocked one by updateVisibility.
	 */
	public float alpha = 0;
	/**
	 * Rebuilt by each createSlots call; the static helpers throw NullPointerException if called
	 * before the first one.
	 */
	public static SkillSlot[] iceSlots, airSlots, fireSlots;

	/**
	 * @param bx
	 *            - bounds
	 * @param by
	 *            - bounds
	 */
	private SkillSlot(int number, Faction faction, int bx, int by, int w, int h, TelaSkills activity, RelativeLayout r)
	{
		initSlot(number, faction, bx, by, w, h, activity, r, false);
	}

	/**
	 * The byte parameter only selects this overload, which builds a disabled slot.
	 */
	private SkillSlot(int number, Faction faction, int bx, int by, int w, int h, TelaSkills activity, RelativeLayout r, byte in)
	{
		initSlot(number, faction, bx, by, w, h, activity, r, true);
	}

	/**
	 * Adds an X image at absolute margins; createSlots uses it to mark disabled slots.
	 */
	private static ImageView createIcon(int rx, int ry, int width, int height, RelativeLayout r, Activity activity)
	{
		ImageView img = new ImageView(activity.getBaseContext());
		img.setImageDrawable(AssetUtils.toDrawable(ImageAsset.X_IMAGE_SKILL, activity));
		LayoutParams lp = new LayoutParams(width, height);
		lp.setMargins(rx, ry, 0, 0);
		r.addView(img, lp);

		return img;
	}

	// dims the slots whose required points exceed the faction's points
	public static void updateVisibility(int ice, int air, int fire)
	{
		// Disabled slots are skipped because they have no label. Alpha 100 marks a locked skill
		// and 255 an unlocked one; a requiredLevel equal to the points counts as unlocked.
		for (int i = 0; i < iceSlots.length; i++)
			if (!iceSlots[i].disabled)
			{
				// Alpha and visibility are rewritten on every call, so both raising and lowering
				// points update the slots.
				if (iceSlots[i].skillData.requiredLevel > ice)
				{
					iceSlots[i].alpha = 100F;
					iceSlots[i].label.setVisibility(View.INVISIBLE);
				}
				else
				{
					iceSlots[i].alpha = 255F;
					iceSlots[i].label.setVisibility(View.VISIBLE);
				}
			}

		for (int i = 0; i < fireSlots.length; i++)
			if (!fireSlots[i].disabled)
			{
				if (fireSlots[i].skillData.requiredLevel > fire)
				{
					fireSlots[i].alpha = 100F;
					fireSlots[i].label.setVisibility(View.INVISIBLE);
				}
				else
				{
					fireSlots[i].alpha = 255F;
					fireSlots[i].label.setVisibility(View.VISIBLE);
				}
			}

		for (int i = 0; i < airSlots.length; i++)
			if (!airSlots[i].disabled)
			{
				if (airSlots[i].skillData.requiredLevel > air)
				{
					airSlots[i].alpha = 100F;
					airSlots[i].label.setVisibility(View.INVISIBLE);
				}
				else
				{
					airSlots[i].alpha = 255F;
					airSlots[i].label.setVisibility(View.VISIBLE);
				}
			}
	}

	/**
	 * With w 1024 and h 512, labels start at x 361 and the rows start at y 185 for ice, 13 for air
	 * and 360 for fire; scaling by w and h keeps the layout proportional.
	 */
	public static void createSlots(int w, int h, TelaSkills activity, RelativeLayout r, Faction faction)
	{
		// trazendo coordenadas para a resolução da tela
		int textBaseStart = w * 361 / 1024;

		// DEF DE SLOTS
		// ICE
		int auxTop = h * 185 / 512;
		if ( faction == Faction.ICE )
		{
			iceSlots = new SkillSlot[9];
			iceSlots[7] = new SkillSlot(8, Faction.ICE, textBaseStart, auxTop, w, h, activity, r);
			iceSlots[8] = new SkillSlot(9, Faction.ICE, textBaseStart, auxTop, w, h, activity, r);
		}
		else
		{
			// Slots 8 and 9 of other factions are disabled and covered by two 60 px X icons at x
			// 893, one row above the other.
			iceSlots = new SkillSlot[9];
			int scaleImage = w * 60 / 1024;
			createIcon(w * 893 / 1024, auxTop, scaleImage, scaleImage, r, activity);
			createIcon(w * 893 / 1024, auxTop + h * 80 / 512, scaleImage, scaleImage, r, activity);
			iceSlots[7] = new SkillSlot(8, Faction.ICE, textBaseStart, auxTop, w, h, activity, r, (byte) 0);
			iceSlots[8] = new SkillSlot(9, Faction.ICE, textBaseStart, auxTop, w, h, activity, r, (byte) 0);
		}
		iceSlots[0] = new SkillSlot(1, Faction.ICE, textBaseStart, auxTop, w, h, activity, r);
		iceSlots[1] = new SkillSlot(2, Faction.ICE, textBaseStart, auxTop, w, h, activity, r);
		iceSlots[2] = new SkillSlot(3, Faction.ICE, textBaseStart, auxTop, w, h, activity, r);
		iceSlots[3] = new SkillSlot(4, Faction.ICE, textBaseStart, auxTop, w, h, activity, r);
		iceSlots[4] = new SkillSlot(5, Faction.ICE, textBaseStart, auxTop, w, h, activity, r);
		iceSlots[5] = new SkillSlot(6, Faction.ICE, textBaseStart, auxTop, w, h, activity, r);
		iceSlots[6] = new SkillSlot(7, Faction.ICE, textBaseStart, auxTop, w, h, activity, r);

		// AIR
		auxTop = h * 13 / 512;
		if ( faction == Faction.AIR )
		{
			airSlots = new SkillSlot[9];
			airSlots[7] = new SkillSlot(8, Faction.AIR, textBaseStart, auxTop, w, h, activity, r);
			airSlots[8] = new SkillSlot(9, Faction.AIR, textBaseStart, auxTop, w, h, activity, r);
		}
		else
		{
			airSlots = new SkillSlot[9];
			int scaleImage = w * 60 / 1024;
			createIcon(w * 893 / 1024, auxTop, scaleImage, scaleImage, r, activity);
			createIcon(w * 893 / 1024, auxTop + h * 80 / 512, scaleImage, scaleImage, r, activity);
			airSlots[7] = new SkillSlot(8, Faction.AIR, textBaseStart, auxTop, w, h, activity, r, (byte) 0);
			airSlots[8] = new SkillSlot(9, Faction.AIR, textBaseStart, auxTop, w, h, activity, r, (byte) 0);
		}
		airSlots[0] = new SkillSlot(1, Faction.AIR, textBaseStart, auxTop, w, h, activity, r);
		airSlots[1] = new SkillSlot(2, Faction.AIR, textBaseStart, auxTop, w, h, activity, r);
		airSlots[2] = new SkillSlot(3, Faction.AIR, textBaseStart, auxTop, w, h, activity, r);
		airSlots[3] = new SkillSlot(4, Faction.AIR, textBaseStart, auxTop, w, h, activity, r);
		airSlots[4] = new SkillSlot(5, Faction.AIR, textBaseStart, auxTop, w, h, activity, r);
		airSlots[5] = new SkillSlot(6, Faction.AIR, textBaseStart, auxTop, w, h, activity, r);
		airSlots[6] = new SkillSlot(7, Faction.AIR, textBaseStart, auxTop, w, h, activity, r);

		// FIRE
		auxTop = h * 360 / 512;
		if ( faction == Faction.FIRE )
		{
			fireSlots = new SkillSlot[9];
			fireSlots[7] = new SkillSlot(8, Faction.FIRE, textBaseStart, auxTop, w, h, activity, r);
			fireSlots[8] = new SkillSlot(9, Faction.FIRE, textBaseStart, auxTop, w, h, activity, r);
		}
		else
		{
			fireSlots = new SkillSlot[9];
			int scaleImage = w * 60 / 1024;
			createIcon(w * 893 / 1024, auxTop, scaleImage, scaleImage, r, activity);
			// Here the lower icon's top is the fixed h * 439 / 512 rather than auxTop plus a row
			// height.
			createIcon(w * 893 / 1024, h * 439 / 512, scaleImage, scaleImage, r, activity);
			fireSlots[7] = new SkillSlot(8, Faction.FIRE, textBaseStart, auxTop, w, h, activity, r, (byte) 0);
			fireSlots[8] = new SkillSlot(9, Faction.FIRE, textBaseStart, auxTop, w, h, activity, r, (byte) 0);
		}
		fireSlots[0] = new SkillSlot(1, Faction.FIRE, textBaseStart, auxTop, w, h, activity, r);
		fireSlots[1] = new SkillSlot(2, Faction.FIRE, textBaseStart, auxTop, w, h, activity, r);
		fireSlots[2] = new SkillSlot(3, Faction.FIRE, textBaseStart, auxTop, w, h, activity, r);
		fireSlots[3] = new SkillSlot(4, Faction.FIRE, textBaseStart, auxTop, w, h, activity, r);
		fireSlots[4] = new SkillSlot(5, Faction.FIRE, textBaseStart, auxTop, w, h, activity, r);
		fireSlots[5] = new SkillSlot(6, Faction.FIRE, textBaseStart, auxTop, w, h, activity, r);
		fireSlots[6] = new SkillSlot(7, Faction.FIRE, textBaseStart, auxTop, w, h, activity, r);
	}

	/**
	 * Positions the slot, looks up its Upgrade by faction and number (ids number + 9 for air,
	 * number + 18 for ice, number otherwise, so fire uses 1–9) and, when enabled, adds a count
	 * label.
	 */
	private void initSlot(int number, Faction faction, int bx, int by, int w, int h, TelaSkills activity, RelativeLayout r, boolean isDisabled)
	{
		disabled = isDisabled;

		// trazendo coordenadas para a resolução da tela
		int textHeight = h * 80 / 512;
		// At w 1024 and h 512 this gives 80 px rows, 133 px columns and 60 px squares.
		int textWidth = w * 133 / 1024;
		int textSize = w * 60 / 1024;

		// salva os objetos originais
		skillsScreen = activity;

		// get skill data
		if ( faction == Faction.AIR )
			skillData = Upgrade.byId(number + 9);
		else if ( faction == Faction.ICE )
			skillData = Upgrade.byId(number + 18);
		else
			skillData = Upgrade.byId(number);

		// configure bounds
		int offx = 0;;
		// Both branches equal number / 2 in integer division: slot 1 goes to column 0, 2–3 to 1,
		// 4–5 to 2, 6–7 to 3 and 8–9 to 4.
		if ( (number % 2) != 1 )
			offx = number / 2;
		else
			offx = (number - 1) / 2;
		offx *= textWidth;

		bx += offx; // arranging bounds for texts
		int offy = 0;
		// Odd slots above 1 sit on the top line, even slots one row lower, and slot 1 halfway
		// between; e.g. slot 4 at w 1024 ends up at x 627, y auxTop + 80.
		if ( number == 1 )
			offy = textHeight / 2;
		else if ( (number % 2) != 1 )
			offy = textHeight;
		by += offy;

		bounds = new Rect(bx, by, bx + textSize, by + textSize);

		if ( !disabled )
		{
			// cria o texto da skill
			String skillLabel;
			skillLabel = String.valueOf(count);
			int fontSize = textSize * 3 / 4;

			TextView myTextView = new TextView(activity.getBaseContext());
			myTextView.setText(skillLabel);
			myTextView.setGravity(Gravity.CENTER);

			myTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			myTextView.setTextColor(Color.WHITE);

			// add the text label
			LayoutParams p = new LayoutParams(textSize, textSize);
			// The label sits one square to the right of the touch bounds, level with them.
			p.setMargins(bx + textSize, by, 0, 0);
			r.addView(myTextView, p);

			myTextView.setTypeface(AssetUtils.loadFontTypeface(FontFile.CELTIC_HAND, activity));
			myTextView.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.X_IMAGE_SKILL, activity));

			// save the label
			label = myTextView;
		}
		pendingCount = 0;
	}

	public static int[] countTotals()
	{
		// Disabled slots are summed too, since only their label is missing.
		int[] ans = new int[3]; // ICE <- AIR <- FIRE
		for (int i = 0; i < iceSlots.length; i++)
			ans[0] += iceSlots[i].pendingCount + iceSlots[i].count;
		for (int i = 0; i < airSlots.length; i++)
			ans[1] += airSlots[i].pendingCount + airSlots[i].count;
		for (int i = 0; i < fireSlots.length; i++)
			ans[2] += fireSlots[i].pendingCount + fireSlots[i].count;

		return ans;
	}

	/**
	 * Discards pending counts and redraws each label with the committed count; disabled slots are
	 * skipped by the null check.
	 */
	public static void refreshAll()
	{
		for (int i = 0; i < fireSlots.length; i++)
			fireSlots[i].refreshLabel();
		for (int i = 0; i < airSlots.length; i++)
			airSlots[i].refreshLabel();
		for (int i = 0; i < iceSlots.length; i++)
			iceSlots[i].refreshLabel();
	}

	private void refreshLabel()
	{
		pendingCount = 0;
		if ( label != null )
			label.setText(String.valueOf(count + pendingCount));
	}

	public final void setCount(int count)
	{
		this.count = count;
		// Disabled slots have no label, so only the field changes.
		if ( !disabled )
			label.setText(String.valueOf(count));
	}

	/**
	 * Verify if the slot will be affected by the coordinates received; if so, opens the skill dialog.
	 */
	public final boolean handleTouch(int x, int y)
	{
		// Only the square left of the label reacts, not the label itself.
		if ( bounds.contains(x, y) )
		{
			SkillDialog.showForSkill(skillsScreen, this);
			return true;
		}
		return false;
	}
}

/*
 * Shows the skill screen for the general selected in TempParams: a scrolling skill tree beside a
 * panel with name, level, available points, an XP bar, and confirm and undo buttons. points keeps
 * the total at open so undo can restore it, while availablePoints tracks spending and
 * setAvailablePoints refreshes the label, slot visibility and tree. The panel moves through a
 * MenuAnimator. Each resume may show the ad dialog, which onPause dismisses along with skill info
 * and the slots' links to this screen.
 */
package telas;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assets.ImageAsset;
import com.zendelin.GameSave;
import game.render.AssetUtils;
import game.render.FontHelper;
import game.render.LayoutIds;
import game.render.MenuAnimator;
import game.render.SkillSlot;
import game.render.TempParams;
import game.render.ViewIds;

public class TelaSkills extends MyInAppBillingActivity{

	@Override
	public void onBackPressed() {
		// Leaving goes through the panel animator instead of the default finish.
		skillController.slideOutThenLaunch();
		resumed = false;
	}
	
	ImageView iconView= null;
	
	/**
	 * Points still spendable; setAvailablePoints and resetPoints both overwrite it.
	 */
	public int availablePoints;
	
	SkillSlot [] skillsPrimary;
	SkillSlot [] skillsSecondary;
	SkillSlot [] skillsTertiary;
	GameSave general;
	/**
	 * Points held when the screen opened, which resetPoints restores.
	 */
	int points;
	
	SkillsScrollView skillTree; 
	DisplayMetrics metrics;
	Intent nextIntent;
	RelativeLayout panel;
	
	ImageView logoView = null;
	TextView titleView = null;	
	
	RelativeLayout contentLayout;
	MenuAnimator skillController;
	
	TextView pointsLabel;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.itemLayoutId);
				
		contentLayout = (RelativeLayout)findViewById(ViewIds.contentLayout);
		
		metrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Sizes come from the display; with a 720-pixel height, panelWidth 504, panelHeight 432,
		// space 25, top padding 54, row height (432-108-75)/6 = 41 and text 35.
		int margin = metrics.widthPixels/30;
		int panelWidth = (int)(metrics.heightPixels*.70f);
		int panelHeight = 3*metrics.heightPixels/5;
		
		int space = panelHeight/17;
		int x = margin;
		// Centers the panel vertically: 360-216 = 144 for a 720-pixel height.
		int y = metrics.heightPixels/2 - panelHeight/2;
		int panelTopPadding = (int)(panelHeight/8f);
		int widgetPadding = (panelHeight-panelTopPadding*2-space*3)/6;
		int width = panelWidth - margin*2;
		int textSize = widgetPadding*6/7;					
		
		panel = new RelativeLayout(getBaseContext());
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
		lp.setMargins(0, y,0,0);
		panel.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.SOMBRA_TEXT_BOX, this));	

		general = TempParams.getSelectedGeneral();		
		availablePoints = general.acumulatedPoints;
		points = availablePoints;
		
		skillTree = new SkillsScrollView(this);
		contentLayout.addView(skillTree);	

		// From here y is the running offset inside the panel, starting below the top padding; each
		// row adds one row height plus one space.
		y = panelTopPadding;
		
		addLabel("Name: "+TempParams.getSelectedGeneral().name, x,y,width,widgetPadding,textSize,panel);
		y+=space+widgetPadding;
		addLabel("Level: "+String.valueOf(TempParams.getSelectedGeneral().level), x,y,width,widgetPadding,textSize,panel);
		y+=space+widgetPadding;
		pointsLabel = addLabel("Available pts: "+String.valueOf(availablePoints), x,y,width,widgetPadding,textSize,panel);
		y+=space+widgetPadding;		
		FontHelper.drawXpBar(margin, y, panelWidth, widgetPadding, (int)(widgetPadding*.6f), panel, this);
		y+=space+widgetPadding;		
		
		// With a 41-pixel row, buttons are 57 tall and 171 wide; x = (504-342)/4 = 40, and undo
		// mirrors it at 504-40-171 = 293.
		int buttonHeight = (int)(widgetPadding*1.4f);
		int buttonWidth = 3*buttonHeight;		
		
		x = (panelWidth - buttonWidth*2)/4;
		
		//confirm
		Button confirmB = addButton(x, y, buttonWidth, buttonHeight, panel, ImageAsset.BUTTON_COMFIRM);
		confirmB.setOnClickListener(new SkillsConfirmListener(this));		
		x = panelWidth - x-buttonWidth;
		
		//undo
		Button undoB = addButton(x, y, buttonWidth, buttonHeight, panel, ImageAsset.BUTTON_UNDO);
		undoB.setOnClickListener(new SkillsResetListener(this));
		
		contentLayout.addView(panel,lp);			
		
		skillController = new MenuAnimator(panel, this, -1);
		skillController.slideOut();		
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clears every slot's screen link in the three static slot arrays, so the static slots do
		// not hold this activity while it is paused.
		for(int i = 0;i < SkillSlot.iceSlots.length;i++)
			SkillSlot.iceSlots[i].skillsScreen=null;
		for(int i = 0;i < SkillSlot.airSlots.length;i++)
			SkillSlot.airSlots[i].skillsScreen=null;
		for(int i = 0;i < SkillSlot.fireSlots.length;i++)
			SkillSlot.fireSlots[i].skillsScreen=null;
		AssetUtils.forceGc();
		SkillDialog.dismissSkillInfo();
		// Pairs with showIfDue in onResume; pauseDialog is null whenever no ad was due.
		if(pauseDialog!=null)
			pauseDialog.dismiss();
	}
	
	private TextView addLabel(String text, int x, int y, int w, int h, int size, RelativeLayout add){
		TextView label = new TextView(getBaseContext());
		label.setText(text);
		label.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		FontHelper.styleTitle(label, this);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
		lp.setMargins(x, y,0,0);
		add.addView(label, lp);		
		return label;				
	}	

	private Button addButton(int x, int y, int w, int h, RelativeLayout add, ImageAsset res){
		Button b = new Button(getBaseContext());
		
	    Drawable d =AssetUtils.loadFilteredDrawable(res, this);
	 
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams( w,h );
		b.setBackgroundDrawable(d);
		lp.setMargins(x, y, 0, 0);
		add.addView(b,lp);
		return b;
	}
	   
	private AdLoadingDialog pauseDialog;
	
	/**
	 * Updates the spendable total and its label, recomputes slot visibility from the three totals
	 * of SkillSlot.countTotals, and redraws the tree.
	 */
	public final void setAvailablePoints(int av){
		availablePoints = av;
		pointsLabel.setText("Available pts: "+av);
		int[] counts = SkillSlot.countTotals();
		SkillSlot.updateVisibility(counts[0], counts[1], counts[2]);
		skillTree.invalidate();
	}
	
	//Resets the skills and restores the points held when the screen was opened
	static void resetPoints(TelaSkills skills){
		// The slots are reset first, so the totals counted below reflect the reset state.
		SkillSlot.refreshAll();
		skills.availablePoints = skills.points;
		skills.pointsLabel.setText("Available pts: "+String.valueOf(skills.points));
		int[] counts = SkillSlot.countTotals();
		SkillSlot.updateVisibility(counts[0], counts[1], counts[2]);
		skills.skillTree.invalidate();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Null on most resumes, as showIfDue only builds a dialog every third call while the save
		// is expired.
		pauseDialog = AdLoadingDialog.showIfDue(this);
	}
}

/*
 * Builds the help screen: a column of six tab buttons on the right and, to its left, a scrolling
 * panel that shows one manual section at a time. onCreate sizes both parts from the display
 * metrics and shows the How to play text directly. A section change uses two steps that share
 * currentSection, selectedSection and textPanel. hidePreviousSection restores the old tab's normal
 * image and fades textPanel out. showSelectedSection clears contentLayout, copies selectedSection
 * into currentSection, adds that section's text, tree images or creature icons, and greys out its
 * tab. Back presses first slide the tab column through MenuAnimator, and closeScreen runs the base
 * back behaviour.
 */
package telas;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import assets.ImageAsset;
import com.zendelin.Faction;
import com.game.creature.CreatureType;
import game.render.AssetUtils;
import game.render.FadeTextView;
import game.render.FontHelper;
import game.render.LayoutMargin;
import game.render.MenuAnimator;
import game.render.TowerCell;

/**
 * Every section builder reads contentWidth, contentHeight and contentLayout, so onCreate must have
 * run before any section is shown.
 */
public class TelaHelp extends MyActivity{
    //PONTE PRA MANUAL DO JOGO.
    ImageButton howToPlayButton;
    /**
     * Each tab button is paired with one HelpTab: showSelectedSection gives the active tab a
     * disabled image and hidePreviousSection gives it back its normal one, so both methods must
     * map each button to the same section.
     */
    ImageButton towersButton;
    ImageButton spellsButton;
    ImageButton terrainButton;
    ImageButton generalButton;
    ImageButton creaturesButton;

    /**
     * Filled in onCreate from the default display; every size on this screen is derived from its
     * pixel width and height.
     */
    DisplayMetrics metrics;
    /**
     * Moves only the tab column: slideOut on every resume, and slideIn on back before the activity
     * closes.
     */
    MenuAnimator animator;
    /**
     * Pixel width of the scroll panel, which is also the width of every text view, tree image and
     * the creature grid.
     */
    int contentWidth;
    /**
     * Height of the scroll view; section text is sized at one twentieth of it, so 400 px gives 20
     * px text.
     */
    int contentHeight;
    int contentMarginTop;
    /**
     * Uses the same fraction as the right-hand margin, so the panel and the tab column sit inside
     * equal side margins.
     */
    int contentMarginLeft;
    /**
     * Vertical list inside the ScrollView that holds the current section's views; it is emptied on
     * every section change.
     */
    LinearLayout contentLayout;
    /**
     * The view that hidePreviousSection fades out. Only the first text view of a section is stored
     * here; the extra faction texts on the Towers page are not.
     */
    FadeTextView textPanel;
    /**
     * Section now on screen; onCreate sets it to HOWTOPLAY before showing that text.
     */
    HelpTab currentSection;
    /**
     * Section to show next; hidePreviousSection compares it with currentSection, and
     * showSelectedSection copies it over.
     */
    HelpTab selectedSection;

    //! Cria um botao, e o adiciona em layout.
    private ImageButton createButton(ImageAsset asset, int topMargin, int width
                                    ,int height, RelativeLayout layout, HelpTabClickListener listener){
        // All tabs share one RelativeLayout and have no placement rules, so each button's position
        // comes only from its margins.
        ImageButton createdButton = new ImageButton(getBaseContext());
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout
                                                       .LayoutParams(width, height);
        // The normal tab image is set here; the active-tab and restore code swap it later.
        createdButton.setBackgroundDrawable(
            AssetUtils.toDrawable(asset, this));
        // The left margin stays 0, so buttons line up at the column's left edge; the caller
        // supplies the running top offset.
        buttonParams.setMargins(0, topMargin, 0, 0);
        layout.addView(createdButton, buttonParams);

        // The caller passes the same listener instance for every tab.
        createdButton.setOnClickListener(listener);
        return createdButton;
    }

    //! Adiciona em layout a imagem da arvore de torres de uma faccao.
    final ImageView createImageView(int width, int height, LinearLayout layout, ImageAsset asset, Faction f){
        ImageView createdView = new ImageView(getBaseContext());
        createdView.setImageDrawable(AssetUtils.toDrawable(asset, this));
        // The width and height are fixed; the Towers page passes the same value for both, so each
        // tree image is square.
        layout.addView(createdView, new LinearLayout.LayoutParams(width, height));

        // TowerCell.createCells gets the displayed width and this tree's faction, and it is called
        // again each time a tree image is added.
        TowerCell.createCells(width, f);

        // Touches on the image go to a TouchSelectListener built for the same faction as the
        // image.
        createdView.setOnTouchListener(new TouchSelectListener(this, f));
        return createdView;
    }

    //! Cria a text view de descricao/manual que estara tomando o contentLayout.
    final FadeTextView createTextView(int width, int textSize, String toShow, LinearLayout layout){
        FadeTextView createdView = new FadeTextView(getBaseContext());
        // The width is fixed and the height wraps the content, so long texts make the list taller
        // and the ScrollView scrolls.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);

        createdView.setText(toShow);
        FontHelper.styleTitle(createdView, this);
        createdView.setBackgroundColor(Color.TRANSPARENT);
        // The size is in raw pixels because callers work it out from screen pixels as
        // contentHeight/20.
        createdView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        createdView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Views are appended, so the order of calls sets the top-to-bottom order in the panel.
        layout.addView(createdView, textParams);
        // Returned so the caller can start its fade-in or keep it as textPanel.
        return createdView;
    }

    //!texto da seccao How to play
    final void showHowToPlay(){
        String howToPlayText;
        howToPlayText = new String("How to play:\n\n")
            .concat("In Heroic Tower Defense you build towers and walls to prevent creatures ")
            .concat("from crossing the map from entrance to exit. ")
            .concat("You can also use spells to help you with this task. ")
            .concat("In order to use those, you spend resources that you acquire in different ways:\n\n") 
            .concat("Gold:\nIs used to build and upgrade Towers and to erect Walls. ")
            .concat("You earn Gold by killing creatures. ")
            .concat("If you regret  having built a tower or wall you can have part")
            .concat("of the gold invested by clicking on the object and choosing the Sell option.\n\n")
            .concat("Mana: \nAllows you to cast spells. ")
            .concat("Each spell has a Mana cost that must be paid as you cast it.")
            .concat("You start each Stage with a certain quantity of Mana and it grows with each passing second.")
            .concat("In Addition to having resources, you have Health. ")
            .concat("You start each stage with 10 Health and lose 1 for each creature that reaches the Map's Exit.")
            .concat(" If your Health reaches 0 you lose that Stage, but don't")
            .concat("worry, you can play it as many times as you like and you keep your General's XP gained with each try.");
        // Replaces textPanel, so the next section change fades this text out.
        textPanel = createTextView(contentWidth, contentHeight/20, 
                                    howToPlayText, contentLayout);
        textPanel.startFadeIn();
        // The disabled image marks How to play as the active tab until hidePreviousSection loads
        // the normal image back.
        howToPlayButton.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.BUTTON_PLAYING_DISABLED, this));
    }

    //! Limpa o painel de conteudo e mostra a seccao selecionada.
    static void showSelectedSection(TelaHelp help){
        // Removes every view of the previous section first; without this, each new section would
        // pile up below the old one in the scroll list.
        AssetUtils.removeChildViews(help.contentLayout);
        // Recording the shown section here is what later tells hidePreviousSection which tab to
        // restore.
        help.currentSection = help.selectedSection;
        // Only one branch runs; a section other than these six leaves the panel empty.
        if(help.selectedSection == HelpTab.HOWTOPLAY){
            help.showHowToPlay();
        } else if(help.selectedSection == HelpTab.TOWERS){
            String towersText = "Towers:\nThere are three different kinds of Towers in Heroic Tower Defense, each with different characteristics. The more you build of one tower type, the more it becomes expensive. So, although it is good to prioritise your main Tower type, don't forget to have enough diversity as each type has its use. You build Towers by dragging the selected icon to the position desired on the game Map.\n\n"
                .concat("Tower Upgrades:\nTowers gain XP (Experience Points) as they kill creatures, and after a certain amount of XP is obtained, that Tower is allowed to level up. Levelling up allows you to Upgrade your Tower to a more powerful or different type after paying the Upgrade cost in Gold. You can also level up a tower by using the Train option. Below are the Upgrades available for each Tower type.\n\n")
                .concat("Training Towers:\nIf you have enough money you can Train towers and level them up, unblocking upgrades. The cost of levelling up a tower through training depends on how much XP that tower still needs in order to reach the next level. Training costs increase with tower level as well. To train a tower just tap on it and selected the Train option.\n\n")
                .concat("Walls:\nWalls are used to force enemies through certain paths that give you some advantage. You can use them to block a direct route from entrance to exit, or you can place them in a way that directs creatures through rough terrain, slowing them and facilitating their demise. The gold cost for Walls do not increase, and it can be lowered by General skills.\n\n")
                .concat("Towers have three basic characteristics: Damage (red icon), Range (green icon) and Rate of Fire (blue icon). You can see them by taping on any tower while in-game. Damage is how much damage a tower does each time it hits, Range is how far a tower can reach with its attacks and Rate of Fire is how many times, per second, that tower can hit.");
            // Only this opening text becomes textPanel; the three faction texts below are added
            // without a stored reference.
            help.textPanel = help.createTextView(help.contentWidth, help.contentHeight/20,
                                                 towersText, help.contentLayout);
            help.textPanel.startFadeIn();
            // Tree images are square at 70 percent of the panel width; a 600 px panel gives 420 px
            // trees.
            int treeSize = (int)(help.contentWidth * 0.7f);

            String fireText = "\nFire Towers:\nThe Towers of the Dragonkin can damage and burn your enemies.\n\n"
                .concat("Molten Tower: This tower lowers enemies protections. This melt effect increases with Tower level:\nMelt 1: decreases resistance and defense by 20% for 1.2 seconds.\nMelt 2: decreases resistance and defense by 25% for 1.2 seconds.\nMelt 3: decreases resistance and defense by 30% for 1.2 seconds.\n\n")
                .concat("Dragon Tower: Throws fireballs that explode at its targets, damaging nearby units.\n\n")
                .concat("Lava Tower: Creates up to 4 lava rivers around it (North, South, East and West).\n\n");
            // Each faction block is a faded-in text followed by its tree image, added in the order
            // fire, frost, air.
            help.createTextView(help.contentWidth, help.contentHeight/20,
                                fireText, help.contentLayout).startFadeIn();
            help.createImageView(treeSize, treeSize, help.contentLayout, ImageAsset.TREE_FIRE, Faction.FIRE);

            String frostText = "\nFrost Towers:\nThese towers of the Frozen Bards can drain energy and slow their targets.\n\n"
                .concat("Borealis Tower: Hits units, both air and ground, with several light rays.\n\n")
                .concat("Frozen Tower: Slows ground targets. Effect increases with level:\nSlow 1: Decreases target movement by 20 for 4 seconds.\nSlow 2: Decreases target movement by 28 for 4 seconds.\nSlow 3: Decreases target movement by 36 for 4 seconds.\nSlow 4: Decreases target movement by 44 for 4 seconds.\nSlow 5: Decreases target movement by 52 for 4 seconds.\n\n")
                .concat("Rune Tower: Drains energy from enemy casters. This power increases with level:\nMana Drain 1: Drains 10 mana per hit.\nMana Drain 2: Drains 15 mana per hit.\nMana Drain 3: Drains 20 mana per hit.\n\n");
            help.createTextView(help.contentWidth, help.contentHeight/20,
                                frostText, help.contentLayout).startFadeIn();
            help.createImageView(treeSize, treeSize, help.contentLayout, ImageAsset.TREE_FROST, Faction.ICE);

            String airText = "\nAir Towers:\nUnbound towers can hit from afar or deliver devastating melee damage.\n\n"
                .concat("Guardian Tower: Has a minimum range but can hit ground and air creatures from a very long distance.\n\n")
                .concat("Centurion Tower: A melee sword-wielding tower that delivers massive damage to creatures in an area nearby. Has a chance to stun its targets:\nStun 1: 5% chance to stun for 2 seconds.\nStun 2: 10% chance to stun for 2 seconds.\nStun 3: 15% chance to stun for 2 seconds.\n\n")
                .concat("Colossus Tower: Causes devastating area damage around it.\n\n");
            help.createTextView(help.contentWidth, help.contentHeight/20,
                                airText, help.contentLayout).startFadeIn();
            help.createImageView(treeSize, treeSize, help.contentLayout, ImageAsset.TREE_AIR, Faction.AIR);

            // Greys out the Towers tab as the active one.
            help.towersButton.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.BUTTON_TOWERS_DISABLED, help));
        } else if(help.selectedSection == HelpTab.CREATURES){
            String creaturesText = new String("Creatures:\n\n")
                .concat("There are several kinds of creatures in Heroic Tower Defense, most with some special ability.At certain Stages there are special Boss creatures which are particularly hard to slay but that provide you a permanent bonus when defeated. Creatures come in groups called Waves. You can access creature and wave information by tapping Back and then selecting Waves.\n\n")
                .concat("Creatures Special Abilities:\n\n")
                .concat("Flying: Most creatures walk on surface but a few can fly. You can only hit them with Towers that can reach Air units.\n\n")
                .concat("Resistance: Some creatures are resistant to a certain type of damage (Frost, Fire and Air). Be sure to use different kinds of Spells and Towers.\n\n")
                .concat("Teleportation: Creatures with Teleportation can disappear and reappear on a forward position, be sure to have Tower in different places on the map or it may completely avoid your Towers.\n\n")
                .concat("Healing: Some enemies regenerate their allies using energy. Towers that drain energy are recommended against those.\n\n")
                .concat("Growing: A creature with this ability gets stronger and bigger with each passing moment. Destroy it as soon as you can.\n\n")
                .concat("Invisibility: Creatures with invisibility cannot be targeted by towers for some time after they enter the Map. After a few seconds their power fades and your Towers can destroy it normally. Use area Towers and Spells to deal with them when they are invisible, or build enough Towers near the Exit.\n\n")
                .concat("Haste: Haste allows a creature to increase the movement speed of their allies. Rune Towers recommended.\n\n");
            help.textPanel = help.createTextView(help.contentWidth, help.contentHeight/20,
                                                 creaturesText, help.contentLayout);
            help.textPanel.startFadeIn();

            // The order of values() decides where each creature's icon sits; index 0 is left out
            // of the grid.
            CreatureType[] creatureTypes = CreatureType.values();
            int iconSpacing = help.contentWidth/20;
            // Five icons and six gaps fill the width exactly: with contentWidth 600 the spacing is
            // 30 and the icon size is (600 - 180) / 5 = 84, so 5 × 84 + 6 × 30 = 600.
            int iconSize = (help.contentWidth - iconSpacing * 6)/5;
            RelativeLayout iconsLayout = new RelativeLayout(help.getBaseContext());
            // The grid container is a square with contentWidth on each side; each row takes
            // iconSize + iconSpacing, which is 114 px in the example.
            LinearLayout.LayoutParams iconsParams = new LinearLayout.LayoutParams(help.contentWidth, help.contentWidth);
            help.contentLayout.addView(iconsLayout, iconsParams);
            // The background image stretches over the whole square behind the icons.
            iconsLayout.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.BACK_GROUND_COM_QUINA, help));

            // Cursor for the next icon's top-left corner, starting one gap in from the container's
            // corner.
            int iconTop = iconSpacing;
            int iconLeft = iconSpacing;
            //o primeiro tipo fica fora da grade de icones
            for(int index = 1; index < creatureTypes.length; index++){
                CreatureType creatureType = creatureTypes[index];
                Button iconButton = new Button(help.getBaseContext());
                // The icon image is looked up from the creature's typeId through the wave creature
                // path.
                iconButton.setBackgroundDrawable(
                    AssetUtils.loadAssetDrawable(AssetUtils.getWaveCreaturePath(creatureType.typeId), help));
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                iconParams.setMargins(iconLeft, iconTop, 0, 0);
                iconsLayout.addView(iconButton, iconParams);
                // Each icon's listener gets its own CreatureType.
                iconButton.setOnClickListener(new SelectGeneralClickListener(help, creatureType));

                //cinco icones por linha
                if(index % 5 == 0){
                    iconTop += iconSize + iconSpacing;
                    iconLeft = iconSpacing;
                } else {
                    // Otherwise it moves right by one icon plus one gap, so the left edges are 30,
                    // 144, 258, 372 and 486 in the example, and the last icon ends 30 px from the
                    // right edge.
                    iconLeft += iconSpacing + iconSize;
                }
            }
            help.creaturesButton.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.BUTTON_ENEMIES_DISABLED, help));
        } else if(help.selectedSection == HelpTab.SPELLS){
            String spellsText = new String("Spells:\n\n")
                .concat("Spells can be very useful when you are in a tight situation or when facing a Boss. There are three kinds of Spell, each one relating to one of the elements:\n\n")
                .concat("Fire: The Fireball spell deals moderate damage to all creatures within an area.\n\n")
                .concat("Frost: The Frost Circle spell deals light damage to all creatures within an area but also slow them down.\n\n")
                .concat("Air: Lightning Bolts deal heavy damage to a single creature.\n\n")
                .concat("Spells cost Mana and can be improved with General's Skills. In order to cast a spell just drag its icon to the desiredlocation or creature on the Map.");
            // Spells, General and Terrain use the same single-text layout as How to play.
            help.textPanel = help.createTextView(help.contentWidth, help.contentHeight/20,
                                                 spellsText, help.contentLayout);
            help.textPanel.startFadeIn();
            help.spellsButton.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.BUTTON_SPELLS_DISABLED, help));
        } else if(help.selectedSection == HelpTab.GENERAL){
            String generalText = new String("General: \n\n")
                .concat("Your General represents you in the game. When creating your General you must choose his Class, which will give him a special bonus related to one of the three tower types and allow him access to high level Skills of that same type (Frost, Fire, Air). Every time you play a Stage, whether you lose it or win it, your General earns XP (experience points). After accumulating enough XP he will eventually level up, gaining skills he can use to improve his spells and towers.\n\n")
                .concat("General's Skills: Once your General levels up he receives skill points. By clicking the Skills option on the General's menu you can access your General's skills. You gain 3 skill points each time you level up and you can spend them as you like. Note that higher tier skills require that you allocate a certain amount of points in lower tier skills of the same type.\n\n")
                .concat("Feats: Feats are earned by completing certain tasks and provide you a special bonus when obtained. You can read the Feats, their requirements and bonus by selecting the Feats option in your General's menu.\n\n");
            help.textPanel = help.createTextView(help.contentWidth, help.contentHeight/20,
                                                 generalText, help.contentLayout);
            help.textPanel.startFadeIn();
            help.generalButton.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.BUTTON_GENERALS_DISABLED, help));
        } else if(help.selectedSection == HelpTab.TERRAIN){
            String terrainText = new String("Map and Terrain: \n\n")
                .concat("On the Map of each Stage we can find different terrain types: Hills, Trees and other obstacles: Creatures can't walk on them and you can't build on them. Use them in conjunction with your Walls and Towers to block and control creatures's movement.\n\n")
                .concat("Rough Terrain: This is a special type of terrain on which creatures have their moving speed reduced. Try to direct the enemies to this terrain and build Towers next to it to bring them down.\n\n")
                .concat("Roads: You can't build on roads and enemies can cross it freely. Search for gaps on roads in order to redirect your enemies.\n\n")
                .concat("Entrance and Exit: Each Map has at least one Entrance (Shadowy Tunnel) and one Exit (Brick Tunnel). Creatures spawn at the Entrances and try to move to the Exits. Kill them before they reach it!");
            help.textPanel = help.createTextView(help.contentWidth, help.contentHeight/20,
                                                 terrainText, help.contentLayout);
            help.textPanel.startFadeIn();
            help.terrainButton.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.BUTTON_MAP_DISABLED, help));
        }
    }

    //! Reativa o botao da seccao anterior e esconde o texto dela.
    static void hidePreviousSection(TelaHelp help){
        // Does nothing when the chosen tab is the one already shown, so tapping the active tab
        // neither restores its image nor fades its text.
        if(help.currentSection != help.selectedSection){
            HelpTab previousSection = help.currentSection;
            if(previousSection == HelpTab.HOWTOPLAY){
                // Normal images come from loadFilteredDrawable, while the disabled images set in
                // showSelectedSection come from toDrawable.
                help.howToPlayButton.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.BUTTON_PLAYING, help));
            } else if(previousSection == HelpTab.SPELLS){
                help.spellsButton.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.BUTTON_SPELLS, help));
            } else if(previousSection == HelpTab.GENERAL){
                help.generalButton.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.BUTTON_GENERALS, help));
            } else if(previousSection == HelpTab.TERRAIN){
                help.terrainButton.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.BUTTON_MAP, help));
            } else if(previousSection == HelpTab.TOWERS){
                help.towersButton.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.BUTTON_TOWERS, help));
            } else if(previousSection == HelpTab.CREATURES){
                help.creaturesButton.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.BUTTON_ENEMIES, help));
            }
            // Only textPanel fades; the other views stay in contentLayout until
            // showSelectedSection clears it. HelpAnimationEndListener is handed the end of this
            // fade.
            help.textPanel.startFadeOut(new HelpAnimationEndListener(help, (byte) 0));
        }
    }

    //! Fecha a tela depois da animacao de saida.
    static void closeScreen(TelaHelp help){
        // Goes through callSuperOnBackPressed because onBackPressed in this class is overridden to
        // animate instead of closing.
        help.callSuperOnBackPressed();
    }

    //! Anima os botoes antes de voltar.
    @Override
    public void onBackPressed(){
        // Does not call super, so the screen stays open; the tab column slides and
        // HelpAnimationListener is handed the animation's end.
        animator.slideIn(new HelpAnimationListener(this));
    }

    //! Monta os botoes das seccoes e o painel de texto.
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        RelativeLayout tabsLayout;

        //Define a largura e altura do frame a ser exibido
        metrics = new DisplayMetrics();
        RelativeLayout layout = new RelativeLayout(getBaseContext());
        // The root is installed before the metrics are read; its size is fixed to the full display
        // further down.
        setContentView(layout);
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Tab sizes scale with screen height through LayoutMargin fractions, and each tab is three
        // times as wide as it is tall.
        int verticalDistance = (int)(metrics.heightPixels 
                               *LayoutMargin.DISTANCIA_SUPERIOR_BTS.fraction);
        int buttonHeight = (int)(metrics.heightPixels 
                               * LayoutMargin.H_BTS.fraction);
        int buttonsWidth = buttonHeight * 3;
        // The left offset puts the column's right edge a right-margin fraction of the width away
        // from the screen edge.
        int buttonsMargin = (int)(metrics.widthPixels 
                             - metrics.widthPixels
                             *LayoutMargin.MARGEM_DIREITA_BTS.fraction 
                             - buttonsWidth);
        // The top offset centres six buttons and five gaps vertically: with height 480, button 48
        // and gap 12, (480 - 288 - 60) / 2 = 66, and the last button ends at 66 + 5 × 60 + 48 =
        // 414, leaving 66 below. If the buttons and gaps are taller than the screen, the result is
        // negative.
        int buttonsSpacing = (metrics.heightPixels 
                          - 6 * buttonHeight - 5 
                          * verticalDistance)/2;
        // Pins the root to exactly the display size that all the fractions were taken from.
        layout.setLayoutParams(new FrameLayout
                        .LayoutParams(metrics.widthPixels,
                        metrics.heightPixels));

        //Propriedades da view de botoes
        HelpTabClickListener tabClickListener = new HelpTabClickListener(this, (byte) 0);
        tabsLayout = new RelativeLayout(getBaseContext());
        // The column spans the full height, so the button top margins are measured from the top of
        // the screen.
        RelativeLayout.LayoutParams tabsLayoutParams = new RelativeLayout
                                     .LayoutParams(buttonsWidth, 
                                     metrics.heightPixels);
        tabsLayoutParams.setMargins(buttonsMargin, 0, 0, 0);

        //coluna de botoes adicionada à direita
        layout.addView(tabsLayout, tabsLayoutParams);

        //criacao dos botoes pras seccoes do manual
        howToPlayButton = createButton(ImageAsset.BUTTON_PLAYING, 
                                       buttonsSpacing,
                                       buttonsWidth, buttonHeight,
                                       tabsLayout, tabClickListener);
        // Each later tab starts one button height plus one gap lower: 66, 126, 186, 246, 306, 366
        // in the example.
        buttonsSpacing += (buttonHeight+verticalDistance);
        towersButton = createButton(ImageAsset.BUTTON_TOWERS,
                                    buttonsSpacing, 
                                    buttonsWidth, buttonHeight, 
                                    tabsLayout, tabClickListener);
        buttonsSpacing += (buttonHeight+verticalDistance);
        spellsButton = createButton(ImageAsset.BUTTON_SPELLS,
                                    buttonsSpacing, 
                                    buttonsWidth, buttonHeight,
                                    tabsLayout, tabClickListener);
        buttonsSpacing += (buttonHeight+verticalDistance);
        terrainButton = createButton(ImageAsset.BUTTON_MAP,
                                     buttonsSpacing, 
                                     buttonsWidth, buttonHeight,
                                     tabsLayout, tabClickListener);
        buttonsSpacing += (buttonHeight+verticalDistance);
        generalButton = createButton(ImageAsset.BUTTON_GENERALS, 
                                     buttonsSpacing,
                                     buttonsWidth, buttonHeight, 
                                     tabsLayout, tabClickListener);
        buttonsSpacing += (buttonHeight+verticalDistance);
        creaturesButton = createButton(ImageAsset.BUTTON_ENEMIES, 
                                       buttonsSpacing, 
                                       buttonsWidth, buttonHeight,
                                       tabsLayout, tabClickListener);

        //cria os baloes de Text VIew pra manual/descricao
        contentMarginLeft = (int)(metrics.widthPixels 
                                *LayoutMargin.MARGEM_DIREITA_BTS.fraction);
        contentMarginTop = (int)(metrics.heightPixels 
                               *LayoutMargin.MARGEM_SUPERIOR_BTS.fraction);
        
        // The panel leaves room for three margins (left edge, panel-to-column gap, right edge)
        // plus the column: width 800, margin 40 and column 144 give 800 - 120 - 144 = 536.
        contentWidth = (metrics.widthPixels 
                     - 3 * contentMarginLeft
                     - buttonsWidth);
        // Equal margins above and below the panel.
        contentHeight = (metrics.heightPixels
                               - 2*contentMarginTop);

        ScrollView scroll = new ScrollView(getBaseContext());
        layout.addView(scroll);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout
                                     .LayoutParams(contentWidth, 
                                     contentHeight);
        // Places the panel at the left and top margins; its size was set in the parameters above.
        scrollParams.setMargins(contentMarginLeft, 
                                contentMarginTop, 
                                0, 0);
        scroll.setLayoutParams(scrollParams);
        
        this.contentLayout = new LinearLayout(getBaseContext());
        // The list matches the scroll view's width and grows with its children, which is what lets
        // the ScrollView scroll.
        FrameLayout.LayoutParams contentParams = new FrameLayout
                                        .LayoutParams(contentWidth, 
                                         FrameLayout.LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(0, 0, 0, 0);
        scroll.addView(this.contentLayout, contentParams);

        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Centres children horizontally, so the square tree images and the grid sit in the middle
        // of the panel.
        contentLayout.setGravity(Gravity.CENTER);
        // Built on tabsLayout, so only the button column moves.
        animator = new MenuAnimator(tabsLayout, this, 1);

        // Set directly rather than through showSelectedSection, so selectedSection stays null
        // until a tab is chosen.
        currentSection = HelpTab.HOWTOPLAY;
        showHowToPlay();
    }

    //! Retoma o animador dos botoes.
    @Override 
    protected void onResume(){
        super.onResume();
        // Runs on every resume, including the first one after onCreate, which has already built
        // the animator.
        animator.slideOut();
    }

    /**
     * Gives the static closeScreen access to the base back behaviour, since a static method cannot
     * call super for an instance.
     */
    private void callSuperOnBackPressed(){
        super.onBackPressed();
    }
}

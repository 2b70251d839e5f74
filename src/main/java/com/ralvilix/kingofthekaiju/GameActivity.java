/*
 * Runs the whole game screen of a side-scrolling monster game built on AndEngine, with Google Play
 * Games sign-in, leaderboards and achievements, plus ads. AndEngine calls onCreateEngineOptions,
 * onCreateResources, onCreateScene and onPopulateScene in that order: the first sets up the
 * camera, the second loads preferences, textures, fonts and sounds, the third builds the scene,
 * HUD menus, timers and the per-frame update, and the last starts the engine and shows the menu. A
 * round goes main menu, then resetGame showing the instruction page, then a scene touch calling
 * startGame, then per-frame collision checks until endGame or a pause-menu reset returns to the
 * menu. The static lists of vehicles, buildings and streets, the static texture regions and the
 * HUD are shared with the entity classes, while two SharedPreferences files persist the high
 * score, the boss and rating flags and the skin unlock progress.
 */
package com.ralvilix.kingofthekaiju;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.IGameInterface;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Single activity for the game. It receives raw scene touches for shooting through
 * IOnSceneTouchListener and pause-menu clicks through IOnMenuItemClickListener, while HUD buttons
 * handle their own touches in anonymous TiledSprite subclasses. Sign-in state, the games client
 * and the sign-in callbacks come from GoogleBaseGameActivity.
 */
public class GameActivity extends GoogleBaseGameActivity implements IOnSceneTouchListener, MenuScene.IOnMenuItemClickListener
{
	//---------------------------------------------
	// ANDENGINE VARIABLES
	//---------------------------------------------
	
	private Camera mCamera;
	
	//---------------------------------------------
	// SCENE SPRITE VARIABLES
	//---------------------------------------------

	private AutoParallaxBackground background;
	
	//---------------------------------------------
	// MOVEABLE SPRITE VARIABLES
	//---------------------------------------------
	
	private Monster monster;

	//---------------------------------------------
	// SCENE VARIABLES
	//---------------------------------------------
	
	private Scene mScene;

	//---------------------------------------------
	// PAUSE MENU VARIABLES
	//---------------------------------------------

	private MenuScene mPauseScene;

	//---------------------------------------------
	// TEXT VARIABLES
	//---------------------------------------------
	
	//Fonts
	private Font mFont;
	/**
	 * mFont draws the score and the selected-skin label, mSmallFont the best-score line and
	 * mTinyFont the version string; each font gets its own 1024x1024 atlas, loaded in
	 * onCreateResources.
	 */
	private Font mTinyFont;
	private Font mSmallFont;
	private BitmapTextureAtlas mFontTexture;
	private BitmapTextureAtlas mTinyFontTexture;
	private BitmapTextureAtlas mSmallFontTexture;
	
	/**
	 * The value shown is always killCount minus practiceKillCount, so in practice mode a hit on
	 * the monster copies killCount into practiceKillCount and the displayed score drops back to 0.
	 */
	public static Text scoreText;				//The current score = killCount
	public static Text highScoreText;			//The user's high score. Loaded in the beginning
	public static Text skinSelectedText;		//Which skin we have currently equipped
	public static Text versionName;				//The current version of the game (bottom right corner)
	
	//---------------------------------------------
	// SPRITE VARIABLES
	//---------------------------------------------
	
	private TiledSprite monsterHealth;			//The health of the monster
	/**
	 * Hidden until showBossWarning; the warningBlink timer then toggles its visibility and finally
	 * hides it and unregisters itself.
	 */
	private TiledSprite bossWarningSign;		//Boss Warning that appears when a boss approaches
	
	/**
	 * The banner and the fireball below share the same position and size, so once the fireball has
	 * slid in, the title is drawn over it.
	 */
	private TiledSprite titleBanner;
	/**
	 * Starts off screen to the left and is moved to the title position by slideTitleFireball each
	 * time the main menu appears.
	 */
	private TiledSprite fireballBanner;			//Fireball for the title. overlapped by 'titleBanner'
	
	/**
	 * Made visible by showMainMenu only while isNewBest is set; hideMainMenu hides it and clears
	 * that flag, so it shows for just one menu visit.
	 */
	private TiledSprite newBest;				//Appears next to the high score to show user got NEW BEST
	
	private TiledSprite downplayBanner;			//The developer banner
	
	private TiledSprite instruction;			//The instruction page
	
	private TiledSprite facebookButton;			//The facebook like button
	
	//---------------------------------------------
	// SPRITE UI VARIABLES
	//---------------------------------------------

	public static HUD hud;
	
	//---------------------------------------------
	// ANDROID SPECIFIC VARIABLES
	//---------------------------------------------
	
	private AdView adView;
	
	//---------------------------------------------
	// RESOURCE VARIABLES
	//---------------------------------------------
	
	//Textures
	private BitmapTextureAtlas backgroundTextureAtlas;
	/**
	 * The monster, glow, fireball and explosion atlases are cleared and refilled by
	 * setupMonsterTextures whenever a skin is chosen; all other atlases are filled once in
	 * onCreateResources.
	 */
	private BitmapTextureAtlas glowTextureAtlas;
	private BitmapTextureAtlas fireballTextureAtlas;
	private BitmapTextureAtlas explosionTextureAtlas;
	private BitmapTextureAtlas monsterTextureAtlas;
	private BitmapTextureAtlas helicopterTextureAtlas;
	private BitmapTextureAtlas jetTextureAtlas;
	private BitmapTextureAtlas tankTextureAtlas;
	private BitmapTextureAtlas buildingsTextureAtlas;
	private BitmapTextureAtlas streetTextureAtlas;
	private BitmapTextureAtlas bannerTextureAtlas;
	private BitmapTextureAtlas instructionTextureAtlas;
	private BitmapTextureAtlas buttonsTextureAtlas;
	private BitmapTextureAtlas rocketerTextureAtlas;
	private BitmapTextureAtlas holidayExtrasTextureAtlas;
	private BitmapTextureAtlas bossWarningTextureAtlas;
	private BitmapTextureAtlas quadcopterTextureAtlas;
	private BitmapTextureAtlas mechakaijuTextureAtlas;
	private BitmapTextureAtlas shieldTextureAtlas;
	private BitmapTextureAtlas skinsTextureAtlas;
	
	/**
	 * These regions are public static so entity classes can read them; setupMonsterTextures
	 * reassigns the monster, head, glow, fireball, tail and both explosion regions, so any read
	 * after a skin change gets the regions of the last chosen skin.
	 */
	public static TextureRegion backgroundTextureRegion;
	
	public static TiledTextureRegion monsterTextureRegion;
	public static TiledTextureRegion headTextureRegion;
	
	public static TiledTextureRegion glowTextureRegion;

	public static TiledTextureRegion fireballTextureRegion;
	public static TiledTextureRegion fireballTailTextureRegion;
	public static TiledTextureRegion goodExplosionTextureRegion;
	public static TiledTextureRegion badExplosionTextureRegion;
	public static TiledTextureRegion shieldExplosionTextureRegion;
	
	public static TiledTextureRegion helicopterTextureRegion;
	public static TiledTextureRegion jetTextureRegion;
	public static TiledTextureRegion tankTextureRegion;
	public static TiledTextureRegion tankTreadsTextureRegion;
	public static TiledTextureRegion rocketerTextureRegion;
	public static TiledTextureRegion rocketerTreadsTextureRegion;
	public static TiledTextureRegion rocketTextureRegion;
	
	public static TiledTextureRegion quadcopterTextureRegion;
	public static TiledTextureRegion quadcopterHealthTextureRegion;
	public static TiledTextureRegion quadcopterRocketTextureRegion;
	
	public static TiledTextureRegion mechakaijuTextureRegion;
	public static TiledTextureRegion mechakaijuTargetTextureRegion;
	public static TiledTextureRegion mechakaijuRocketTextureRegion;
	public static TiledTextureRegion mechakaijuTreadsTextureRegion;
	
	public static TiledTextureRegion shieldFragmentTextureRegion;
	
	public static TiledTextureRegion bossWarningTextureRegion;
	public static TiledTextureRegion healthTextureRegion;
	
	public static TiledTextureRegion holidayHandsTextureRegion;
	public static TiledTextureRegion holidayHeadTextureRegion;
	
	public static TiledTextureRegion buildingsTextureRegion;
	public static TiledTextureRegion dustTextureRegion;
	
	public static TiledTextureRegion streetTextureRegion;
	
	/**
	 * The ITiledTextureRegion buttons are deep-copied when their sprites are built, giving each
	 * sprite its own copy of the region's tile state.
	 */
	private ITiledTextureRegion playButtonTextureRegion;
	public TiledTextureRegion titleTextureRegion;
	public TiledTextureRegion fireballTitleTextureRegion;
	private ITiledTextureRegion leaderboardTextureRegion;
	private ITiledTextureRegion googlePlusTextureRegion;
	private ITiledTextureRegion achievementTextureRegion;
	
	public static TiledTextureRegion instructionTextureRegion;
	private ITiledTextureRegion newBestTextureRegion;
	private ITiledTextureRegion facebookTextureRegion;
	private ITiledTextureRegion practiceTextureRegion;
	private ITiledTextureRegion bossGauntletTextureRegion;
	
	//---------------------------------------------
	// SYSTEM VARIABLES
	//---------------------------------------------
	
	//Entity lists
	public static ArrayList<EnemyVehicle> enemyVehicles;				//Array of enemies
	
	/**
	 * Both lists, like enemyVehicles, are created in onCreateScene; every loop in this class that
	 * removes entries walks them from the last index down so that removing by index never skips an
	 * element.
	 */
	public static ArrayList<Building> buildings;						//Array of buildings
	
	public static ArrayList<Street> streets;							//Array of streets
	
	/**
	 * Registered on the scene right after creation and never removed, so buildings keep spawning
	 * on the menu and during play alike.
	 */
	TimerHandler buildingSpawner;										//Spawns buildings every set seconds
	/**
	 * Only registered in startGame and removed again in endGame and endGameQuick; each firing
	 * shortens its own interval.
	 */
	TimerHandler vehicleSpawner;										//Spawns vehicles at a decreasing interval
	/**
	 * Registered on bossWarningSign rather than the scene, so its ticks stop when it is
	 * unregistered from that sprite.
	 */
	TimerHandler warningBlink;
	
	/**
	 * Name of the preferences file that holds the high score, the rating and boss-defeated flags
	 * and the count of long rounds used for the rating prompt.
	 */
	public static String prefScore = "FD_Scores";
	SharedPreferences scorePref;
	SharedPreferences.Editor scoreEditor;
	
	/**
	 * Name of the preferences file that holds the selected skin, the cumulative unlock counts,
	 * every unlock flag and whether the skins button was ever pressed.
	 */
	public static String prefSkins = "KotK_Skins";
	SharedPreferences skinsPref;
	SharedPreferences.Editor skinsEditor;
	
	private Sound yelpSound;
	private Sound deathYellSound;
	/**
	 * Public static so other classes can play them; onCreateResources fills four entries by fixed
	 * index, so the array length must be at least four.
	 */
	public static Sound [] stompSounds = new Sound[GameConstants.STOMP_SOUNDS];  //Stomp sounds
	private Sound shieldFragmentExplosionSound;
	private Sound mechakaijuTargetExplosionSound;
	/**
	 * Public static so other classes can play it; it is loaded last in the sound block, so a
	 * failure on any earlier sound file leaves it unset.
	 */
	public static Sound rocketLaunchSound;
	
	/**
	 * Each array is sized by its constant and filled by fixed index; the three random players pick
	 * an index below the same constant and skip null entries.
	 */
	private Sound[] explosionSounds = new Sound[GameConstants.EXPLOSION_SOUNDS];
	private Sound[] fireballSounds = new Sound[GameConstants.FIREBALL_SOUNDS];
	private Sound[] crumbleSounds = new Sound[GameConstants.CRUMBLE_SOUNDS];
	
	//Boolean Flags
	private boolean isGameStarted = false;
	/**
	 * Starts true because resetGame only acts when a round is over, which lets the first Play
	 * press begin a round.
	 */
	private boolean isGameOver = true;
	/**
	 * While true, checkAdState hides the ad as soon as a vehicle enters the screen during play;
	 * endGame and pauseGame set it back to true.
	 */
	private boolean showingAd = true;
	
	//Counters
	private int highScore = 0;
	/**
	 * Kills in the current round; reset by resetGame and, after a practice round, by showMainMenu
	 * after the score has been submitted.
	 */
	private int killCount = 0;
	/**
	 * Offset subtracted from killCount for the on-screen score; only practice hits change it.
	 */
	private int practiceKillCount = 0;
	
	//Skins
	private int currentSkinID = GameConstants.SKIN_CLASSIC;
	/**
	 * Molten, neon, blue and frost counts are cumulative and saved to preferences; the purple,
	 * vintage and ninja counts only track the current round and are zeroed by
	 * clearSingleGameSkinUnlockCounts.
	 */
	private int moltenUnlockCount = 0;
	private boolean moltenUnlocked = false;
	private boolean redUnlocked = false;

	private int neonUnlockCount = 0;
	private boolean neonUnlocked = false;
	private int purpleUnlockCount = 0;
	private boolean purpleUnlocked = false;
	private int blueUnlockCount = 0;
	private boolean blueUnlocked = false;
	
	private int vintageUnlockCount = 0;
	private boolean vintageUnlocked = false;
	
	/**
	 * Never earned by play; only the Like button of the rainbow locked-skin alert sets it.
	 */
	private boolean rainbowUnlocked = false;
	
	private int frostUnlockCount = 0;
	private boolean frostUnlocked = false;
	private int ninjaUnlockCount = 0;
	private boolean ninjaUnlocked = false;
	
	/**
	 * Set when a MechaKaiju is destroyed in classic play while the molten skin is equipped; until
	 * then its icon is neither shown nor touchable.
	 */
	private boolean pocUnlocked = false;
	
	/**
	 * Until the first press of the skins button it pulses with a looping scale modifier; the flag
	 * is saved so the pulse never returns.
	 */
	private boolean skinsButtonPushed = false;
	
	/**
	 * Set by any unlock during a round so checkForUnlockedSkins shows a single toast, then cleared
	 * with the per-round counts.
	 */
	private boolean skinUnlockedThisRoundFlag = false;
	
	//Playing
	private boolean isNewBest = false;
	/**
	 * showBossWarning sets this to 0; the blink timer only toggles the sign while the count is
	 * below MAX_WARNING_BLINKS.
	 */
	private int warningBlinkCount = 100;
	
	/**
	 * Passed into each new Building and updated from the type it picked, so building choice can
	 * depend on the previous one.
	 */
	private int lastBuildingType = 0;
	
	/**
	 * checkAdState leaves the ad visible while this is set, and pauseGame, unpauseGame and
	 * resetPausedGame keep it in step with the pause menu.
	 */
	public boolean isPaused = false;
	public boolean isBossGauntletMode = false;
	public boolean isPracticeMode = false;
	public boolean isSkinsShowing = false;
	
	//Achievement Variables
	protected boolean alreadyRated = false;
	/**
	 * Loaded from preferences and set by saveBossDefeatedFlag; it decides whether the boss
	 * gauntlet button starts a round or shows the locked alert.
	 */
	protected boolean alreadyBeatBoss = false;
	
	//Alerts
	protected AlertDialog.Builder alt_bld;
	/**
	 * The dialogs are created inside runOnUiThread, so each field stays null until that posted
	 * block has run.
	 */
	protected AlertDialog ratingAlert;
	
	protected AlertDialog.Builder boss_alt_bld;
	protected AlertDialog bossGauntletAlert;
	
	protected AlertDialog.Builder locked_alt_bld;
	protected AlertDialog lockedAlert;
	
	//---------------------------------------------
	// MAIN MENU VARIABLES
	//---------------------------------------------

	private TiledSprite googlePlusButton;			//Google Plus Button
	private TiledSprite playButton;					//The Play Button
	private TiledSprite leaderboardButton;			//The Leaderboard Button
	private TiledSprite achievementButton;				//The Achievements Button
	private TiledSprite practiceButton;
	private TiledSprite bossGauntletButton;
	private TiledSprite skinsButton;
	
	//---------------------------------------------
	// PAUSE MENU VARIABLES
	//---------------------------------------------

	public SpriteMenuItem PauseMenuHeader;
	/**
	 * The header, resume and reset images share PauseTextureAtlas, stacked at y 0, 130 and 250.
	 */
	public TextureRegion PauseTextureRegion;
	private BitmapTextureAtlas PauseTextureAtlas;
	public SpriteMenuItem ResumeButton;
	public TextureRegion ResumeTextureRegion;
	public SpriteMenuItem ResetButton;
	public TextureRegion ResetTextureRegion;
	
	//---------------------------------------------
	// SKINS MENU VARIABLES
	//---------------------------------------------
	
	public TiledTextureRegion skinsButtonTextureRegion;
	public TiledTextureRegion skinsBackButtonTextureRegion;
	public TiledTextureRegion classicSkinTextureRegion;
	public TiledTextureRegion moltenSkinTextureRegion;
	public TiledTextureRegion blueSkinTextureRegion;
	public TiledTextureRegion neonSkinTextureRegion;
	public TiledTextureRegion purpleSkinTextureRegion;
	public TiledTextureRegion redSkinTextureRegion;
	public TiledTextureRegion vintageSkinTextureRegion;
	
	public TiledTextureRegion rainbowSkinTextureRegion;
	
	public TiledTextureRegion frostSkinTextureRegion;
	public TiledTextureRegion ninjaSkinTextureRegion;
	public TiledTextureRegion pocSkinTextureRegion;
	
	public TiledTextureRegion downplayTextureRegion;

	private TiledSprite skinsBackButton;
	private TiledSprite classicSkinIcon;
	private TiledSprite moltenSkinIcon;
	private TiledSprite blueSkinIcon;
	private TiledSprite neonSkinIcon;
	private TiledSprite purpleSkinIcon;
	private TiledSprite redSkinIcon;
	private TiledSprite vintageSkinIcon;
	
	private TiledSprite rainbowSkinIcon;
	
	private TiledSprite frostSkinIcon;
	private TiledSprite ninjaSkinIcon;
	private TiledSprite pocSkinIcon;
	
	
	
	//==============================================================================================
	//ONCREATE
	//==============================================================================================
	
	public GameActivity()
	{
		super(5); //Requested game client features

	}
	
	/**
	 * Layout inflated for the activity; it must contain both the render surface view and the ad
	 * view looked up in onCreateResources.
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}
	
	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}
	
	/**
	 * The camera keeps a fixed size in game units, and RatioResolutionPolicy is given the
	 * display's own width and height, so the render surface uses the screen's aspect ratio and
	 * game units are scaled to fit it.
	 */
	public EngineOptions onCreateEngineOptions()
	{
		mCamera = new Camera(0, 0, GameConstants.CAMERA_WIDTH, GameConstants.CAMERA_HEIGHT); //Camera size in game units
		
		// Create fullscreen code
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
							| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		//Variables used for resolution
		Display myDisplay = getWindowManager().getDefaultDisplay();
		int displayWidth = myDisplay.getWidth();
		int displayHeight = myDisplay.getHeight();
		
		//Engine variable with resolution policy. Scale to place screen.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new
				RatioResolutionPolicy(displayWidth, displayHeight), mCamera);
		// Sound must be requested here, before resources are created, or SoundFactory would have
		// no sound manager to load into.
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}
	
	
	/**
	 * Order matters: asset base paths first, then preferences, atlases and regions, fonts, the ad,
	 * sounds, the upload of every atlas, and the finished callback last, since AndEngine only
	 * moves on to onCreateScene after that callback.
	 */
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)throws Exception
	{
		//Source code folder for graphics & sfx
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// All asset names below are relative to these folders, for example "explosion0.wav"
		// resolves under mfx/.
		SoundFactory.setAssetBasePath("mfx/");


		//-------------------------------------------------
		//Preferences -------------------------------------
		//-------------------------------------------------
		
		//Initialize preferences for score.
		scorePref = getSharedPreferences(prefScore,MODE_PRIVATE);
		// One editor is kept for the life of the activity; every save in this class goes through
		// it and a commit.
		scoreEditor = scorePref.edit();
		//LOAD scores SHARED PREFERENCE DATA 
		highScore = scorePref.getInt(GameConstants.HIGH_SCORE, 0);
		
		// alreadyRated stops the rating prompt counter in incrementTimesLoaded, and
		// alreadyBeatBoss sets the gauntlet button's tile in onCreateScene.
		alreadyRated = scorePref.getBoolean(GameConstants.RATING_STATUS, false);
		alreadyBeatBoss = scorePref.getBoolean(GameConstants.BOSS_DEFEATED, false);
		
		//Initialize preferences for skins.
		skinsPref = getSharedPreferences(prefSkins,MODE_PRIVATE);
		skinsEditor = skinsPref.edit();
		
		//LOAD skins SHARED PREFERENCE DATA
		currentSkinID = skinsPref.getInt(GameConstants.SELECTED_SKIN, GameConstants.SKIN_CLASSIC);
		
		// Each skin has its own boolean key and, for those with cumulative progress, an int key;
		// missing keys read as locked with zero progress.
		moltenUnlockCount = skinsPref.getInt(GameConstants.MOLTEN_UNLOCK_COUNT, 0);
		moltenUnlocked = skinsPref.getBoolean(GameConstants.MOLTEN_UNLOCK_FLAG, false);
		
		redUnlocked = skinsPref.getBoolean(GameConstants.RED_UNLOCK_FLAG, false);
		
		neonUnlockCount = skinsPref.getInt(GameConstants.NEON_UNLOCK_COUNT, 0);
		neonUnlocked = skinsPref.getBoolean(GameConstants.NEON_UNLOCK_FLAG, false);
		
		// For purple, vintage and ninja only the flags are loaded, because their counts are per
		// round and start at zero.
		purpleUnlocked = skinsPref.getBoolean(GameConstants.PURPLE_UNLOCK_FLAG, false);
		
		blueUnlockCount = skinsPref.getInt(GameConstants.BLUE_UNLOCK_COUNT, 0);
		blueUnlocked = skinsPref.getBoolean(GameConstants.BLUE_UNLOCK_FLAG, false);
		
		vintageUnlocked = skinsPref.getBoolean(GameConstants.VINTAGE_UNLOCK_FLAG, false);
		
		rainbowUnlocked = skinsPref.getBoolean(GameConstants.RAINBOW_UNLOCK_FLAG, false);
		
		frostUnlockCount = skinsPref.getInt(GameConstants.FROST_UNLOCK_COUNT, 0);
		frostUnlocked = skinsPref.getBoolean(GameConstants.FROST_UNLOCK_FLAG, false);
		
		ninjaUnlocked = skinsPref.getBoolean(GameConstants.NINJA_UNLOCK_FLAG, false);
		
		pocUnlocked = skinsPref.getBoolean(GameConstants.POC_UNLOCK_FLAG, false);
		
		// Read before onCreateScene, which uses it to decide whether to attach the pulsing
		// modifier to the skins button.
		skinsButtonPushed = skinsPref.getBoolean(GameConstants.SKIN_BUTTON_PUSHED, false);

		//----------------------------------------------------
		//Android Specific --------------------------------
		//----------------------------------------------------

		adView = this.findViewById(R.id.adView);
		
		//----------------------------------------------------
		//Background --------------------------------
		//----------------------------------------------------
		
		//Backround texture atlas
		backgroundTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 2048, 2048, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		// The background atlas alone uses NEAREST filtering; setupBackgroundTexture later writes
		// the practice image into this same atlas at 0,0.
		backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTextureAtlas, this, "effects/background.png", 0, 0);
		
		//----------------------------------------------------
		//Buildings --------------------------------
		//----------------------------------------------------
		
		//Buildings texture atlas
		buildingsTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		// Each atlas gets an empty source covering its full size before the image sources are
		// placed, and setupMonsterTextures repeats this after clearing an atlas.
		buildingsTextureAtlas.addEmptyTextureAtlasSource(0,0,1024,2048);
		// The sheet is cut into 6 columns by 3 rows, giving 18 building tiles; the dust image sits
		// lower in the atlas, starting at y 1050.
		buildingsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.buildingsTextureAtlas, this, "effects/buildings.png", 0, 0, 6, 3);
		dustTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.buildingsTextureAtlas, this, "effects/dust.png", 0, 1050, 1, 1);


		//----------------------------------------------------
		//Street --------------------------------
		//----------------------------------------------------
		
		streetTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		streetTextureAtlas.addEmptyTextureAtlasSource(0,0,1024,256);
		// A single-tile street image; streets are laid side by side with a small overlap by
		// createInitialBuildings and removeOffScreenStreets.
		streetTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.streetTextureAtlas, this, "effects/street.png", 0, 0, 1, 1);

		//----------------------------------------------------
		//Monster --------------------------------
		//----------------------------------------------------
		
		//Monster texture atlas
		monsterTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Left empty here; setupMonsterTextures clears it, re-adds the empty source and places the
		// skin images once the scene is built.
		monsterTextureAtlas.addEmptyTextureAtlasSource(0,0,1024,1024);

		//Glow used for monster
		glowTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Filled per skin by setupMonsterTextures with a 2x2 glow sheet.
		glowTextureAtlas.addEmptyTextureAtlasSource(0,0,1024,1024);

		//Monster fireball
		fireballTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Holds the skin's fireball at x 0 and its tail at x 350, both placed by
		// setupMonsterTextures.
		fireballTextureAtlas.addEmptyTextureAtlasSource(0,0,1024,512);
		
		//Explosion
		explosionTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 

		//----------------------------------------------------
		//Enemy Vehicles --------------------------------
		//----------------------------------------------------
		
		//Helicopter
		helicopterTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		helicopterTextureAtlas.addEmptyTextureAtlasSource(0,0,512,512);
		// Two columns by two rows give the helicopter four animation frames.
		helicopterTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.helicopterTextureAtlas, this, "enemies/helicopter.png", 0, 0, 2, 2);
		
		//Jet
		jetTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		jetTextureAtlas.addEmptyTextureAtlasSource(0,0,1024,512);
		// Three frames laid out in one row.
		jetTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.jetTextureAtlas, this, "enemies/jet.png", 0, 0, 3, 1);
		
		//Tank
		tankTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		tankTextureAtlas.addEmptyTextureAtlasSource(0,0,512,512);
		tankTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.tankTextureAtlas, this, "enemies/tank.png", 0, 0, 1, 1);
		// The tank body is one tile at the top, and its 2x2 tread animation starts at y 160 in the
		// same atlas.
		tankTreadsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.tankTextureAtlas, this, "enemies/tank_treads.png", 0, 160, 2, 2);
		
		//Rocketer
		rocketerTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		rocketerTextureAtlas.addEmptyTextureAtlasSource(0,0,512,512);
		rocketerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.rocketerTextureAtlas, this, "enemies/rocketer.png", 0, 0, 1, 1);
		rocketerTreadsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.rocketerTextureAtlas, this, "enemies/rocketer_treads.png", 0, 250, 2, 2);
		// The rocket's two frames sit at x 300, beside the rocketer body, in the same atlas.
		rocketTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.rocketerTextureAtlas, this, "enemies/rocket.png", 300, 0, 2, 1);
		
		//----------------------------------------------------
		//Boss Enemy Vehicles --------------------------------
		//----------------------------------------------------
		
		//QuadCopter
		quadcopterTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		quadcopterTextureAtlas.addEmptyTextureAtlasSource(0,0,1024,512);
		quadcopterTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.quadcopterTextureAtlas, this, "enemies/quadcopter.png", 0, 0, 2, 2);
		// The quadcopter's health graphic is one column of four tiles, placed at x 500 beside its
		// 2x2 body sheet.
		quadcopterHealthTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.quadcopterTextureAtlas, this, "enemies/quadcopter_health.png", 500, 0, 1, 4);
		quadcopterRocketTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.quadcopterTextureAtlas, this, "enemies/rocket_quadcopter.png", 500, 260, 2, 1);
		
		//MechaKaiju
		mechakaijuTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		mechakaijuTextureAtlas.addEmptyTextureAtlasSource(0,0,1024,2048);
		mechakaijuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mechakaijuTextureAtlas, this, "enemies/mechakaiju.png", 0, 0, 2, 2);
		mechakaijuTargetTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mechakaijuTextureAtlas, this, "enemies/mechakaiju_target.png", 700, 0, 2, 1);
		mechakaijuRocketTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mechakaijuTextureAtlas, this, "enemies/rocket_mechakaiju.png", 700, 260, 2, 1);
		// Four pieces share one 1024x2048 atlas: the 2x2 body, the target and rocket at x 700, and
		// a 2x3 tread sheet from y 700.
		mechakaijuTreadsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mechakaijuTextureAtlas, this, "enemies/mechakaiju_treads.png", 0, 700, 2, 3);
		
		//Shield
		shieldTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		shieldTextureAtlas.addEmptyTextureAtlasSource(0,0,256,512);
		shieldFragmentTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.shieldTextureAtlas, this, "enemies/shield_fragment.png", 0, 0, 1, 1);
		// The fragment explosion is a four-frame strip placed under the fragment at y 100.
		shieldExplosionTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.shieldTextureAtlas, this, "enemies/shield_fragment_explosion.png", 0, 100, 4, 1);
		
		
		//----------------------------------------------------
		//Boss Warning --------------------------------
		//----------------------------------------------------
		
		bossWarningTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		bossWarningTextureAtlas.addEmptyTextureAtlasSource(0,0,512,512);
		bossWarningTextureRegion =  BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.bossWarningTextureAtlas, this, "effects/warning.png", 0, 0, 1, 1);
		
		//----------------------------------------------------
		//Instruction --------------------------------
		//----------------------------------------------------
		
		//UI Instruction Screen
		instructionTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		instructionTextureAtlas.addEmptyTextureAtlasSource(0,0,1024,1024);
		instructionTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.instructionTextureAtlas, this, "hud/instruction.png", 0, 0, 1, 1);
		// The health bar is one column of three tiles; onUpdate sets the tile from
		// monster.getHealth() every frame, so the health value needs to stay within these three
		// tiles.
		healthTextureRegion =  BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.instructionTextureAtlas, this, "hud/health.png", 0, 410, 1, 3);
		
		//----------------------------------------------------
		//Buttons --------------------------------
		//----------------------------------------------------
		
		//Hands & Head for the current holiday
		int holidayID = HolidayChecker.detectHoliday();
		
		// The same holiday id also picks the title banner and title fireball files below, so all
		// holiday art switches together.
		String holidayHands = getHolidayHandsFilename(holidayID);
		String holidayHead = getHolidayHeadFilename(holidayID);
		
		holidayExtrasTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		holidayExtrasTextureAtlas.addEmptyTextureAtlasSource(0,0,512,512);
		// Hands at x 0 and head at x 250 share one 512x512 atlas.
		holidayHandsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.holidayExtrasTextureAtlas, this, holidayHands, 0, 0, 1, 1);
		holidayHeadTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.holidayExtrasTextureAtlas, this, holidayHead, 250, 0, 1, 1);
		
		//UI Buttons in Game
		buttonsTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		buttonsTextureAtlas.addEmptyTextureAtlasSource(0,0,1024,1024);
		playButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.buttonsTextureAtlas, this, "menus/main/playbutton.png", 0, 0, 1, 1);

		// Two tiles: setGooglePlayButton shows tile 0 when signed out and tile 1 when signed in.
		googlePlusTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.buttonsTextureAtlas, this, "menus/main/googleplus.png", 0, 250, 1, 2);
		leaderboardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.buttonsTextureAtlas, this, "menus/main/leaderboardsbutton.png", 0, 600, 1, 1);
		achievementTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.buttonsTextureAtlas, this, "menus/main/achievementsbutton.png", 0, 700, 1, 1);
		practiceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.buttonsTextureAtlas, this, "menus/main/practicebutton.png", 300, 600, 1, 1);
		// Two tiles: tile 1 is set once the boss gauntlet is unlocked, in onCreateScene or
		// saveBossDefeatedFlag.
		bossGauntletTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.buttonsTextureAtlas, this, "menus/main/bossgauntletbutton.png", 0, 800, 2, 1);
		// This region and newBest are used directly by their sprites rather than deep-copied.
		facebookTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.buttonsTextureAtlas, this, "menus/main/facebook_icon.png", 400, 0, 1, 1);
		newBestTextureRegion =  BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.buttonsTextureAtlas, this, "menus/main/newbest.png", 400, 300, 1, 1);
		
		//Title Banner
		String bannerFile = getTitleBannerFilename(holidayID);
		String titleFireballFile = getTitleFireballFilename(holidayID);
		
		bannerTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		bannerTextureAtlas.addEmptyTextureAtlasSource(0,0,1024,1024);
		titleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.bannerTextureAtlas, this, bannerFile, 0, 0, 1, 1);
		fireballTitleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.bannerTextureAtlas, this, titleFireballFile, 0, 100, 1, 1);
		// The developer banner shares the title atlas, below the banner and fireball.
		downplayTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.bannerTextureAtlas, this, "menus/main/dg_banner.png", 0, 250, 1, 1);
		
		//----------------------------------------------------
		//Skins Menu --------------------------------
		//----------------------------------------------------
		
		
		//Skins texture atlas
		skinsTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		skinsTextureAtlas.addEmptyTextureAtlasSource(0,0,1024,1024);
		skinsButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(skinsTextureAtlas, this, "menus/main/skins_button.png", 0, 0, 1, 1);
		skinsBackButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(skinsTextureAtlas, this, "menus/skins/back_button.png", 0, 110, 1, 1);
		classicSkinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(skinsTextureAtlas, this, "menus/skins/classic_skin_icon.png", 260, 0, 1, 1);
		moltenSkinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(skinsTextureAtlas, this, "menus/skins/lava_skin_icon.png", 360, 0, 1, 1);
		blueSkinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(skinsTextureAtlas, this, "menus/skins/blue_skin_icon.png", 460, 0, 1, 1);
		neonSkinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(skinsTextureAtlas, this, "menus/skins/neon_skin_icon.png", 560, 0, 1, 1);
		purpleSkinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(skinsTextureAtlas, this, "menus/skins/purple_skin_icon.png", 760, 0, 1, 1);
		
		redSkinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(skinsTextureAtlas, this, "menus/skins/red_skin_icon.png", 860, 0, 1, 1);
		vintageSkinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(skinsTextureAtlas, this, "menus/skins/bw_skin_icon.png", 0, 260, 1, 1);

		rainbowSkinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(skinsTextureAtlas, this, "menus/skins/rainbow_skin_icon.png", 0, 360, 1, 1);

		frostSkinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(skinsTextureAtlas, this, "menus/skins/frost_skin_icon.png", 0, 460, 1, 1);
		ninjaSkinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(skinsTextureAtlas, this, "menus/skins/ninja_skin_icon.png", 0, 560, 1, 1);
		pocSkinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(skinsTextureAtlas, this, "menus/skins/poc_skin_icon.png", 0, 660, 1, 1);
		
		//----------------------------------------------------
		//Fonts --------------------------------
		//----------------------------------------------------
		
		//Font for game
		mFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFontTexture.addEmptyTextureAtlasSource(0,0,1024,1024);
		// Arguments are the font atlas, a bold default typeface, the size constant, antialiasing
		// on and white glyphs; text colour is set later per Text object.
		mFont = new Font(this.getFontManager(), this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), GameConstants.FONT_SIZE, true, Color.WHITE);
		
		// The atlas must be loaded and the font registered with the engine's font manager before
		// prepareLetters can render glyphs into it.
		mEngine.getTextureManager().loadTexture(this.mFontTexture);
		mEngine.getFontManager().loadFont(this.mFont);
		// Pre-renders the digits, the dot and the colon so frequent score updates find these
		// glyphs ready; other letters are rendered on first use.
		mFont.prepareLetters(".:1234567890".toCharArray());

		//Small Font for menu
		mSmallFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mSmallFontTexture.addEmptyTextureAtlasSource(0,0,1024,1024);
		mSmallFont = new Font(this.getFontManager(), this.mSmallFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), GameConstants.SMALL_FONT_SIZE, true, Color.WHITE);
		
		mEngine.getTextureManager().loadTexture(this.mSmallFontTexture);
		mEngine.getFontManager().loadFont(this.mSmallFont);
		mSmallFont.prepareLetters(".:1234567890".toCharArray());

		
		//Tiny font for version name
		mTinyFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTinyFontTexture.addEmptyTextureAtlasSource(0,0,1024,1024);
		mTinyFont = new Font(this.getFontManager(), this.mTinyFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), GameConstants.TINY_FONT_SIZE, true, Color.WHITE);
		
		mEngine.getTextureManager().loadTexture(this.mTinyFontTexture);
		mEngine.getFontManager().loadFont(this.mTinyFont);
		mTinyFont.prepareLetters(".:1234567890".toCharArray());


		//----------------------------------------------------
		//Paused Menu --------------------------------
		//----------------------------------------------------
		
		//Pause Menu Header
		PauseTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		PauseTextureAtlas.addEmptyTextureAtlasSource(0,0,512,512);
		// createFromAsset gives a plain TextureRegion because SpriteMenuItem takes a single image,
		// unlike the tiled regions above.
		PauseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.PauseTextureAtlas, this, "menus/pause/paused_header.png", 0, 0);
		
		//Resume Button
		ResumeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.PauseTextureAtlas, this, "menus/pause/paused_resume.png", 0, 130);

		//Reset Button
		ResetTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.PauseTextureAtlas, this, "menus/pause/paused_reset.png", 0, 250);
				
		
		
		//Load adMob
		runOnUiThread(new Runnable() {
			// Android views may only be changed on the UI thread, so the ad layout, visibility and
			// request are posted there.
			@Override public void run(){
				// Wrap-content size anchored to the bottom-left corner of the frame layout over
				// the game surface.
				adView.setLayoutParams(new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT,
						Gravity.BOTTOM | Gravity.LEFT
						));
				adView.setVisibility(View.VISIBLE); 		//Show the ad
				AdRequest adRequest = new AdRequest.Builder().build();

				adView.loadAd(adRequest);
				adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
			}
		});
		
		
		//----------------------------------------------------
		//Sound --------------------------------
		//----------------------------------------------------
		
		
		try
		{
			// A failed file throws out of the whole block, so that sound and every sound loaded
			// after it stay null; the random players check for null, while single sounds such as
			// yelpSound are played without a check.
			explosionSounds[0] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "explosion0.wav");
			explosionSounds[1] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "explosion1.wav");
			explosionSounds[2] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "explosion2.wav");
			
			shieldFragmentExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "shield_explosion.wav");
			mechakaijuTargetExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "mechakaiju_target_explosion.wav");
			
			fireballSounds[0]  = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "fireball0.wav");
			fireballSounds[1] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "fireball1.wav");
			fireballSounds[2] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "fireball2.wav");
			
			// The short roar plays on a hit at full health and the long roar on any later hit.
			yelpSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "roar_short.wav");
			deathYellSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "roar_long.wav");
			
			crumbleSounds[0] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "crumble0.wav");
			crumbleSounds[1] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "crumble1.wav");
			
			stompSounds[0] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "stomp0.wav");
			stompSounds[1] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "stomp1.wav");
			stompSounds[2] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "stomp2.wav");
			stompSounds[3] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "stomp3.wav");
			
			rocketLaunchSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "rocket_launch.wav");
		}
		catch (final IOException e)
		{
			Debug.e(e);
		}
		
		
		//Load all textures
		backgroundTextureAtlas.load();
		// Every atlas is uploaded here, including the monster, glow, fireball and explosion
		// atlases that are still empty; setupMonsterTextures later adds sources to these
		// already-loaded atlases.
		monsterTextureAtlas.load();
		glowTextureAtlas.load();
		fireballTextureAtlas.load();
		helicopterTextureAtlas.load();
		jetTextureAtlas.load();
		tankTextureAtlas.load();
		rocketerTextureAtlas.load();
		explosionTextureAtlas.load();
		buildingsTextureAtlas.load();
		streetTextureAtlas.load();
		buttonsTextureAtlas.load();
		bannerTextureAtlas.load();
		instructionTextureAtlas.load();
		holidayExtrasTextureAtlas.load();
		PauseTextureAtlas.load();
		bossWarningTextureAtlas.load();
		quadcopterTextureAtlas.load();
		mechakaijuTextureAtlas.load();
		shieldTextureAtlas.load();
		skinsTextureAtlas.load();
		
		// Must stay the last call, because it hands control to AndEngine to run onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	
	
	/**
	 * Order matters: the lists must exist before createInitialBuildings, the HUD before any text
	 * is attached, setupSkinsScreen must create skinSelectedText before setupMonsterTextures
	 * writes to it, and Monster is built last from the region of the saved skin.
	 */
	public void onCreateScene(final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception
	{
		// Logs the frame rate to the debug log while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		// The lists are static but assigned through this, so each scene creation replaces the
		// shared lists.
		this.enemyVehicles = new ArrayList<EnemyVehicle>();
		this.buildings = new ArrayList<Building>();
		this.streets = new ArrayList<Street>();
				
		this.mScene = new Scene();
		
		// Black clear colour and PARALLAX_FACTOR as the automatic scroll speed; the single
		// background sprite uses factor 1.0, so it scrolls at exactly that speed.
		this.background = new AutoParallaxBackground(0, 0, 0, GameConstants.PARALLAX_FACTOR); // (red, green, blue, parallaxchangpermove)
		this.background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(1.0f,
				new Sprite(0, 0, backgroundTextureRegion, this.getVertexBufferObjectManager())));

		this.mScene.setBackground(this.background);		//Set the background
		// Taps on the game area reach onSceneTouchEvent; HUD buttons are touch areas registered on
		// the HUD instead.
		this.mScene.setOnSceneTouchListener(this);			//Register touch area for mScene
		
		// Everything on the HUD is drawn in camera space, so the score, health bar and menus stay
		// fixed while the scene scrolls.
		hud = new HUD();
		this.mCamera.setHUD(hud);
		
		//UI Text
		scoreText = new Text(20,20,this.mFont,"0",20,this.getVertexBufferObjectManager());
		// The Text is created with room for 20 characters, which bounds the length of any score
		// string.
		hud.attachChild(scoreText);
		scoreText.setColor(0,0,0);
		
		//Create the Monster Health bar
		monsterHealth = new TiledSprite(GameConstants.MONSTER_HEALTH_X,GameConstants.MONSTER_HEALTH_Y,GameConstants.MONSTER_HEALTH_WIDTH,GameConstants.MONSTER_HEALTH_HEIGHT,this.healthTextureRegion, this.getVertexBufferObjectManager());
		hud.attachChild(monsterHealth);
		// The bar starts on the tile for full health, the same constant collisions compare
		// against.
		monsterHealth.setCurrentTileIndex(GameConstants.MONSTER_HEALTH);
		
		// Placed at 280,80 as a square of BOSS_WARNING_SIGN units, hidden until a boss is spawned.
		bossWarningSign = new TiledSprite(280,80,GameConstants.BOSS_WARNING_SIGN,GameConstants.BOSS_WARNING_SIGN,this.bossWarningTextureRegion, this.getVertexBufferObjectManager());
		hud.attachChild(bossWarningSign);
		bossWarningSign.setVisible(false);
		
		// Needs the street and building lists, the scene and the street and building regions, all
		// of which are set up above.
		createInitialBuildings();
		
		//MAIN MENU
		googlePlusButton = new TiledSprite(GameConstants.GOOGLE_BUTTON_X,GameConstants.GOOGLE_BUTTON_Y,GameConstants.GOOGLE_BUTTON_WIDTH,GameConstants.GOOGLE_BUTTON_HEIGHT,this.googlePlusTextureRegion.deepCopy(), this.getVertexBufferObjectManager())
		{
			// Sign-in and sign-out show platform UI, so they run on the UI thread; a sign-in
			// result comes back through onSignInSucceeded or onSignInFailed, which update the
			// button tile.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						runOnUiThread(new Runnable()
						{
							public void run()
							{
								// A tap toggles the account state: signed out starts sign-in,
								// signed in signs out and refreshes the tile at once.
								if (!isSignedIn())
								{
									beginUserInitiatedSignIn(); // This call will be in response to a click of your sign-on button
								}
								else
								{
									signOut();
									setGooglePlayButton();
								}
							}
						});
						break;
				}
				return true;
			}
			
		};
		
		playButton = new TiledSprite(GameConstants.PLAY_BUTTON_X,GameConstants.PLAY_BUTTON_Y,GameConstants.PLAY_BUTTON_WIDTH,GameConstants.PLAY_BUTTON_HEIGHT,this.playButtonTextureRegion.deepCopy(), this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						// Both mode flags are cleared before resetGame so the round is classic
						// even after a gauntlet or practice round.
						isBossGauntletMode = false;
						isPracticeMode = false;
						playExplosionSound();
						resetGame();
						break;
				}
				return true;
			}
		};
		
		leaderboardButton = new TiledSprite(GameConstants.LEADERBOARD_BUTTON_X,GameConstants.LEADERBOARD_BUTTON_Y,GameConstants.LEADERBOARD_BUTTON_WIDTH,GameConstants.LEADERBOARD_BUTTON_HEIGHT,this.leaderboardTextureRegion.deepCopy(), this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						runOnUiThread(new Runnable()
						{
							public void run()
							{
								// Signed-out players hear the short roar and get an alert instead
								// of the leaderboard screen; the achievement button below does the
								// same.
								if (isSignedIn())
								{
									playExplosionSound();
									startActivityForResult(getGamesClient().getAllLeaderboardsIntent(), GameConstants.REQUEST_LEADERBOARD);
								}
								else
								{
									yelpSound.play();
									showAlert("Sign In", "Please sign in to Google+ to view leaderboards.");
								}
							}
						});
						break;
				}
				return true;
			}
			
		};
		
		achievementButton = new TiledSprite(GameConstants.LEADERBOARD_BUTTON_X,GameConstants.ACHIEVEMENT_BUTTON_Y,GameConstants.LEADERBOARD_BUTTON_WIDTH,GameConstants.LEADERBOARD_BUTTON_HEIGHT,this.achievementTextureRegion.deepCopy(), this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						runOnUiThread(new Runnable()
						{
							public void run()
							{
								if (isSignedIn())
								{
									playExplosionSound();
									startActivityForResult(getGamesClient().getAchievementsIntent(), GameConstants.REQUEST_ACHIEVEMENTS);
								}
								else
								{
									yelpSound.play();
									showAlert("Sign In", "Please sign in to Google+ to view achievements.");
								}
							}
						});
						break;
				}
				return true;
			}
		};
		
		practiceButton = new TiledSprite(GameConstants.LEADERBOARD_BUTTON_X,GameConstants.PRACTICE_BUTTON_Y,GameConstants.LEADERBOARD_BUTTON_WIDTH,GameConstants.LEADERBOARD_BUTTON_HEIGHT,this.practiceTextureRegion.deepCopy(), this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						// Practice mode uses the same round flow, but collisions skip monster
						// damage and endGame skips all saving.
						isBossGauntletMode = false;
						isPracticeMode = true;
						
						playExplosionSound();
						resetGame();
						// Switches the background to the practice image after the reset;
						// showMainMenu switches it back when the round ends.
						setupBackgroundTexture(true);
						runOnUiThread(new Runnable() {
						    @Override
						    public void run() {
								Toast.makeText(getApplicationContext(), 
										GameConstants.PRACTICE_TOAST_TEXT, 
										Toast.LENGTH_LONG).show(); 
						    }
						});
						break;
				}
				return true;
			}
		};
		
		bossGauntletButton = new TiledSprite(GameConstants.BOSS_GAUNTLET_BUTTON_X,GameConstants.PLAY_BUTTON_Y,GameConstants.PLAY_BUTTON_WIDTH,GameConstants.PLAY_BUTTON_HEIGHT,this.bossGauntletTextureRegion.deepCopy(), this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						// Before any boss has been beaten in classic play, the tap only shows the
						// locked-mode alert on the UI thread.
						if (alreadyBeatBoss)
						{
							isBossGauntletMode = true;
							isPracticeMode = false;
							playExplosionSound();
							resetGame();
						}
						else
						{
							runOnUiThread(new Runnable()
							{
								public void run()
								{
									bossGauntletAlert.show();
								}
							});	
						}
						break;
				}
				return true;
			}
		};
		
		// Restores the unlocked look on launch for players who already beat a boss.
		if (alreadyBeatBoss)
		{
			bossGauntletButton.setCurrentTileIndex(1);
		}
		
		facebookButton = new TiledSprite(GameConstants.FACEBOOK_BUTTON_X,GameConstants.FACEBOOK_BUTTON_Y,GameConstants.FACEBOOK_BUTTON_SIZE,GameConstants.FACEBOOK_BUTTON_SIZE,this.facebookTextureRegion, this.getVertexBufferObjectManager()) 
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
		    {
				switch (pSceneTouchEvent.getAction())
				{
					// Unlike the other buttons this one acts on ACTION_UP, opening the page in the
					// Facebook app if it is installed and enabled, else in a browser.
					case TouchEvent.ACTION_UP:
						//Same page in facebook app if installed, web browser if not.
						Intent intent = getOpenFacebookIntent(getApplicationContext());
						startActivity(intent);
						break;
				}
				return true;
		    }
			
		};
		
		// Created at 20,20 but moved to the centre by setHighScoreText; room for 30 characters.
		highScoreText = new Text(20,20,this.mSmallFont,"My Best: 0",30,this.getVertexBufferObjectManager());
		hud.attachChild(highScoreText);
		highScoreText.setColor(0.85f,0,0);
		// Fills in the loaded high score and centres the line.
		setHighScoreText();
		
		
		// Needs mTinyFont and hud, both ready at this point, and assigns the static versionName
		// used by the menu methods.
		setupVersionName();
		
		titleBanner = new TiledSprite(GameConstants.TITLE_BANNER_X,GameConstants.TITLE_BANNER_Y,GameConstants.TITLE_BANNER_WIDTH,GameConstants.TITLE_BANNER_HEIGHT,this.titleTextureRegion, this.getVertexBufferObjectManager());

		// Starts one banner width off the left edge, fully out of view.
		fireballBanner = new TiledSprite(-GameConstants.TITLE_BANNER_WIDTH,GameConstants.TITLE_BANNER_Y,GameConstants.TITLE_BANNER_WIDTH,GameConstants.TITLE_BANNER_HEIGHT,this.fireballTitleTextureRegion, this.getVertexBufferObjectManager());

		// Opens the developer's store listing through ACTION_VIEW on tap.
		downplayBanner = new TiledSprite(GameConstants.DOWNPLAY_BANNER_X,GameConstants.DOWNPLAY_BANNER_Y,GameConstants.DOWNPLAY_BANNER_WIDTH,GameConstants.DOWNPLAY_BANNER_HEIGHT,this.downplayTextureRegion, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						Intent intent = new Intent(Intent.ACTION_VIEW);
					    intent.setData(Uri.parse("https://market.android.com/developer?pub=Example+Studio"));
					    startActivity(intent);
					    break;
				}
				return true;
			}
		};
		
		skinsButton = new TiledSprite(GameConstants.SKINS_BUTTON_X,GameConstants.SKINS_BUTTON_Y,GameConstants.SKINS_BUTTON_WIDTH,GameConstants.SKINS_BUTTON_HEIGHT, this.skinsButtonTextureRegion, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						// The first press stops the pulse, restores the normal scale and saves the
						// flag; later presses go straight to the skins menu.
						if (!skinsButtonPushed)
						{
							skinsButtonPushed = true;
							GameActivity.this.skinsButton.clearEntityModifiers();
							GameActivity.this.skinsButton.setScale(1.0f);
							skinsEditor.putBoolean(GameConstants.SKIN_BUTTON_PUSHED, skinsButtonPushed);
							skinsEditor.commit();
						}
						
						showSkinsMenu();
						break;
				}
				return true;
			}
		};
		
		if (!skinsButtonPushed)
		{
			// Two ScaleModifiers of SKINS_BUTTON_SHRINK_GROW_DURATION each, from MAX_GROW to
			// MAX_SHRINK and back, repeated without end.
			LoopEntityModifier shrinkGrowModifier = new LoopEntityModifier(
					new SequenceEntityModifier(
							new ScaleModifier(GameConstants.SKINS_BUTTON_SHRINK_GROW_DURATION, GameConstants.SKINS_BUTTON_MAX_GROW, GameConstants.SKINS_BUTTON_MAX_SHRINK),
							new ScaleModifier(GameConstants.SKINS_BUTTON_SHRINK_GROW_DURATION, GameConstants.SKINS_BUTTON_MAX_SHRINK, GameConstants.SKINS_BUTTON_MAX_GROW)));
			
			this.skinsButton.registerEntityModifier(shrinkGrowModifier);
		}

		
		// The newBest sprite uses NEW_BEST_WIDTH for both width and height, so it is square.
		newBest = new TiledSprite(GameConstants.NEW_BEST_X,GameConstants.NEW_BEST_Y,GameConstants.NEW_BEST_WIDTH,GameConstants.NEW_BEST_WIDTH,this.newBestTextureRegion, this.getVertexBufferObjectManager());
		newBest.setVisible(false);
		
		// Called once the button exists; sign-in callbacks that arrive earlier do nothing because
		// of the null check in setGooglePlayButton.
		setGooglePlayButton();
		
		instruction = new TiledSprite(GameConstants.INSTRUCTION_X,GameConstants.INSTRUCTION_Y,GameConstants.INSTRUCTION_WIDTH,GameConstants.INSTRUCTION_HEIGHT,this.instructionTextureRegion, this.getVertexBufferObjectManager());
		instruction.setVisible(false);
		
		// Attachment order is draw order, so later children are drawn on top.
		hud.attachChild(googlePlusButton);
		hud.attachChild(playButton);
		hud.attachChild(leaderboardButton);
		hud.attachChild(achievementButton);
		hud.attachChild(practiceButton);
		hud.attachChild(bossGauntletButton);
		hud.attachChild(facebookButton);
		// The fireball is attached before the title banner so the banner covers it.
		hud.attachChild(fireballBanner);
		hud.attachChild(titleBanner);
		hud.attachChild(downplayBanner);
		hud.attachChild(newBest);
		hud.attachChild(instruction);
		hud.attachChild(skinsButton);

		
		// Re-arming with reset makes this repeat every BUILDING_SPAWN_RATE seconds; after
		// spawning, the building, dust and street depths are reapplied and the scene re-sorted.
		buildingSpawner = new TimerHandler(GameConstants.BUILDING_SPAWN_RATE,new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				// A TimerHandler fires once unless it is reset, so each callback here re-arms its
				// own timer first.
				pTimerHandler.reset();
				spawnBuilding();
				GameActivity.this.sortBuildingsAndStreets();
			}
		});
		
		// The interval shrinks by VEHICLE_SPAWN_RATE_CHANGE each firing down to
		// FINAL_VEHICLE_SPAWN_RATE; for instance with a start of 3, a step of 0.5 and a floor of
		// 1.75, vehicles come after 3, 2.5, 2.0, 1.75, 1.75 seconds, and startGame restores the
		// start value each round.
		vehicleSpawner = new TimerHandler(GameConstants.INITIAL_VEHICLE_SPAWN_RATE,new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				pTimerHandler.reset();
				// The timer is only registered during play, and this guard also skips spawning if
				// it fires after the round has ended.
				if (isGameStarted)
				{
					//Shorten the spawn interval down to a minimum of 1.75 seconds
					if (pTimerHandler.getTimerSeconds() > GameConstants.FINAL_VEHICLE_SPAWN_RATE)
					{
						// Clamped so a step larger than the remaining gap cannot go under the
						// floor; from 2.0 with a step of 0.5 the result 1.5 becomes 1.75.
						float newSpawnTime = pTimerHandler.getTimerSeconds() - GameConstants.VEHICLE_SPAWN_RATE_CHANGE;
						if (newSpawnTime < GameConstants.FINAL_VEHICLE_SPAWN_RATE)
						{
							newSpawnTime = GameConstants.FINAL_VEHICLE_SPAWN_RATE;
						}
						pTimerHandler.setTimerSeconds(newSpawnTime);
					}
					
					spawnEnemyVehicle();
				}
			}
		});
		
		// Each tick flips the sign's visibility until warningBlinkCount reaches
		// MAX_WARNING_BLINKS, then hides it and removes this handler; for instance with a limit of
		// 6 the sign, visible at the start, goes off and on three times, then hides on the seventh
		// tick.
		warningBlink = new TimerHandler(GameConstants.WARNING_BLINK_RATE,new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				pTimerHandler.reset();
				//set visibility to opposite
				if (warningBlinkCount < GameConstants.MAX_WARNING_BLINKS)
				{
					// Counted before the toggle, so the limit is the number of visibility flips.
					warningBlinkCount++;
					bossWarningSign.setVisible( !bossWarningSign.isVisible() ? true: false);
				}
				else
				{
					// Unregistering from bossWarningSign stops the ticks until showBossWarning or
					// startGame registers the handler again.
					bossWarningSign.setVisible(false);
					bossWarningSign.unregisterUpdateHandler(warningBlink);
				}
			}
		});
		
		//Register the buildingSpawner to mScene
		this.mScene.registerUpdateHandler(buildingSpawner);
		
		
		
		//Register a repeating update handler for what to check for.
		this.mEngine.registerUpdateHandler(new IUpdateHandler()
		{
			@Override
			public void reset()
			{
			}

			@Override
			public void onUpdate(float pSecondsElapsed)
			{
				// Runs every frame, also on the menu, where only off-screen removal and building
				// trampling take effect.
				checkForCollisions();
				
				// Mirrors the monster's health into the bar's tile on every frame instead of on
				// each hit.
				monsterHealth.setCurrentTileIndex(monster.getHealth());	//Check health
				
				// Hides the ad once play is under way and a vehicle is on screen.
				checkAdState();
			}

		});
				
		// The pause menu and both alerts are built once and reused.
		initializeMenuScene();
		setupRatingAlert();
		setupBossGauntletAlert();
		
		// Must come before setupMonsterTextures, which writes the selected skin name into
		// skinSelectedText.
		setupSkinsScreen();
		// Loads the textures of the saved skin and saves the id again.
		setupMonsterTextures(currentSkinID);
		
		// Built after the monster region is set, so it starts with the saved skin's graphics.
		monster = new Monster(monsterTextureRegion, this.getVertexBufferObjectManager(), this.mEngine, this.mScene);

		// Hands the scene to AndEngine, which then calls onPopulateScene.
		pOnCreateSceneCallback.onCreateSceneFinished(this.mScene);
	}
	
	
	/**
	 * Reports population finished, starts the engine, then shows the main menu half a second later
	 * through a one-shot timer.
	 */
	public void onPopulateScene(Scene pScene,IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception
	{
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		this.mEngine.start();			//Start engine
		
		//Show the main menu after a short delay
		TimerHandler tempHandler = new TimerHandler(0.5f,new ITimerCallback()
		{

			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				showMainMenu();
			}

		});
		// The handler is never reset, so showMainMenu runs once from here.
		this.mScene.registerUpdateHandler(tempHandler);
	}
	
	//==============================================================================================
	//PAUSE MENU
	//==============================================================================================
	
	//The main pause menu that shows when you pause. 
	public void initializeMenuScene()
	{
		// The menu scene shares the game camera, so its items use the same game units.
		mPauseScene = new MenuScene(this.mCamera);
		
		//Menu item IDs: 0 = header, 3 = resume, 1 = reset
		PauseMenuHeader = new SpriteMenuItem(GameConstants.MENU_PAUSE, this.PauseTextureRegion, this.getVertexBufferObjectManager());
		ResumeButton = new SpriteMenuItem(GameConstants.MENU_RESUME, this.ResumeTextureRegion, this.getVertexBufferObjectManager());
		ResetButton = new SpriteMenuItem(GameConstants.MENU_RESET, this.ResetTextureRegion, this.getVertexBufferObjectManager());
		
		mPauseScene.addMenuItem(PauseMenuHeader);
		mPauseScene.addMenuItem(ResumeButton);
		mPauseScene.addMenuItem(ResetButton);
		
		// Lays the three items out in a column centred on the camera.
		mPauseScene.buildAnimations();
		// No menu background, so the frozen game stays visible behind the pause menu.
		mPauseScene.setBackgroundEnabled(false);
		mPauseScene.setOnMenuItemClickListener(this);
	}
	
	//==============================================================================================
	//SCENE EVENTS
	//==============================================================================================
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent)
	{
		// Only the down event of the menu and back keys is handled; every other key goes to the
		// superclass.
		if((pKeyCode == KeyEvent.KEYCODE_MENU || pKeyCode == KeyEvent.KEYCODE_BACK) && pEvent.getAction() == KeyEvent.ACTION_DOWN)
		{
			// The keys are taken over during play, on the skins screen, on the instruction page,
			// and in the gap after death before the menu returns; elsewhere, such as on the main
			// menu, Back keeps its default behaviour.
			if (isGameStarted || isSkinsShowing || instruction.isVisible() || (isGameOver && !playButton.isVisible()))
			{
				// Branch order: skins screen back to menu; instruction page or game over straight
				// back to menu via resetPausedGame; otherwise toggle the pause menu depending on
				// whether it is attached.
				if (isSkinsShowing)
				{
					showMainMenu();
					hideSkinsMenu();
				}
				else if (instruction.isVisible() || isGameOver)
				{
					instruction.setVisible(false);
					resetPausedGame();
				}
				else
				{
					//Pause Scene for changing what happens on pause
					if (this.mScene.hasChildScene())
					{
						// Remove the menu and reset it.
						unpauseGame();
					}
					else
					{
						// Attach the menu.
						pauseGame();
					}
				}
				return true;
			}
		}
		// Unhandled keys fall through so the platform can close the activity from the main menu.
		return super.onKeyDown(pKeyCode, pEvent);
	}
	
	public boolean onMenuItemClicked(final MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
	{
		// The header item shares the menu but has no case, so a tap on it returns false.
		switch(pMenuItem.getID())
		{
		case GameConstants.MENU_RESET:		//Reset
			resetPausedGame();
			return true;
		case GameConstants.MENU_RESUME:		//Resume
			// Remove the menu and reset it.
			
			unpauseGame();
			return true;
		default:
			return false;
		}			
	}
	
	//Fires a fireball on touch, or starts the game from the instruction screen
	public boolean onSceneTouchEvent(final Scene pScene, TouchEvent pSceneTouchEvent)
	{
		// Only ACTION_DOWN matters: during play it fires, on the instruction page it starts the
		// round, and on the menu it does nothing here.
		switch (pSceneTouchEvent.getAction())
		{
			case TouchEvent.ACTION_DOWN:
				// One fireball at a time: a new shot is only allowed when the monster's fireball
				// list is empty.
				if (isGameStarted && !isGameOver && monster.getFireballArrayList().size() == 0)
				{
					playFireballSound();
					monster.shootFireball(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				}
				else if (!isGameStarted && !isGameOver)
				{
					// resetGame and showInstruction leave started false and over false, which is
					// exactly the instruction-page state this branch waits for.
					startGame();
				}
				break;
			default:
				break;	
		}
		
		return true;
	}
	
    @Override
    public void onSignInFailed()
    {
    	setGooglePlayButton();
    }

    @Override
    public void onSignInSucceeded()
    {
    	setGooglePlayButton();
    }
    
    /**
     * Shared by both sign-in callbacks and the sign-out path so the button tile always reflects
     * the current sign-in state.
     */
    public void setGooglePlayButton()
    {
    	// Sign-in callbacks can arrive before onCreateScene has built the button.
    	if (this.googlePlusButton != null)
    	{
			if (isSignedIn())
			{
				this.googlePlusButton.setCurrentTileIndex(1);
			}
			else
			{
				this.googlePlusButton.setCurrentTileIndex(0);
			}
    	}
    }

    	
	//==============================================================================================
	//ENGINE EVENTS
	//==============================================================================================
    
    @Override
    synchronized public void onResumeGame()
    {
    	// Forwards the resume only when an engine exists, so a resume before the engine is created
    	// is ignored.
    	if (this.mEngine != null)
    	{
	    	super.onResumeGame();
    	}
    }


	//==============================================================================================
	//STANDARD METHODS
	//==============================================================================================
	
	private void startGame()
	{
		// Hides the instruction and marks the round as running, which enables collisions, shooting
		// and checkAdState.
		instruction.setVisible(false);
		isGameStarted = true;

		// Registered per round and reset to the start interval, so every round begins at the
		// slowest spawn rate.
		this.mScene.registerUpdateHandler(vehicleSpawner);
		// Undoes the shortening done by the previous round's spawner callbacks.
		vehicleSpawner.setTimerSeconds(GameConstants.INITIAL_VEHICLE_SPAWN_RATE);		//Set time between vehicles
		
		//Warning Showing
		bossWarningSign.registerUpdateHandler(warningBlink);
		// In the gauntlet a boss is spawned at once; with killCount 0, checkForBossSpawn picks a
		// quadcopter.
		if (isBossGauntletMode)
		{
			checkForBossSpawn(killCount);
		}
	}
	
	/**
	 * Per-frame game logic: off-screen cleanup first so indices are current, then, during play,
	 * vehicle-against-monster and fireball-against-vehicle checks, then trampling of buildings.
	 */
	private void checkForCollisions()
	{
		// Fireballs leaving the screen are removed before the fireball loop, so that loop only
		// sees fireballs still in play.
		removeOffScreenFireballs();
		removeOffScreenVehicles();
		removeOffScreenBuildings();
		removeOffScreenStreets();
		
		// The fireball pass only records the last matching pair, so at most one vehicle is damaged
		// and one fireball removed per frame.
		boolean enemyFireballCollision = false;
		int vehicleHit = 0;
		int fireballHit = 0;
		
		//If game hasn't started don't check for collision or anything
		if (isGameStarted && !isGameOver)
		{
			// Walked from the end so an index stays valid for its whole iteration.
			for (int k = (enemyVehicles.size() - 1); k >= 0; k--)
			{			
				// getDamageActive keeps a vehicle from hurting the monster more than once, because
				// the first contact switches it off.
				if (monster.getDamageLine().collidesWith(enemyVehicles.get(k)) && enemyVehicles.get(k).getDamageActive())
				{	
					EnemyVehicle tempVehicle = enemyVehicles.get(k);
					// Switched off before any damage so this vehicle is skipped on the next frames
					// while it still overlaps the damage line.
					tempVehicle.setDamageActive(false);

					
					//Damage Monster - Must be done before checking if alive.
					
					if (monster.getHealth() == GameConstants.MONSTER_HEALTH)
					{
						// The health comparison is made before damage, so only a hit at full
						// health gets the short roar.
						this.yelpSound.play();
					}
					else
					{
						this.deathYellSound.play();
					}

					// Practice hits do no damage; instead the score offset is moved up to
					// killCount, so the shown score returns to 0.
					if (!isPracticeMode)
					{
						monster.damage();
					}
					else
					{
						practiceKillCount = killCount;
						scoreText.setText(String.valueOf(killCount - practiceKillCount));
					}
					
					//Check if dead.
					if (!monster.getAlive())
					{
						// endGame sets isGameOver, and the loop finishes the remaining vehicles in
						// this frame.
						this.endGame();
					}
										
					//Vehicle attacks the monster
					if (tempVehicle.getType() == GameConstants.ROCKET)
					{
						// Rockets drop their current movement modifiers before attacking; other
						// vehicles attack and double their speed.
						tempVehicle.clearEntityModifiers();
						tempVehicle.attack();
					}
					else
					{
						tempVehicle.attack();
						tempVehicle.doubleSpeed();
					}
				}
			}
			
			//Fireball Collision
			//Loop through all enemy vehicles & check for collisions of fireball.
			
			for (int i = (monster.getFireballArrayList().size() - 1); i >= 0; i--)
			{
				// For each fireball from last to first, every vehicle from last to first is
				// tested, and each match overwrites the recorded pair.
				for (int j = (enemyVehicles.size() - 1); j >= 0; j--)
				{
					// After both loops the pair kept is the lowest-indexed fireball that hit
					// anything, with the lowest-indexed vehicle it hit, though a sound plays for
					// every match found.
					if(monster.getFireballArrayList().get(i).collidesWith(enemyVehicles.get(j)) && enemyVehicles.get(j).getDamageActive() == true)
					{				
						if (enemyVehicles.get(j).getType() == GameConstants.SHIELD_FRAGMENT)
						{
							this.shieldFragmentExplosionSound.play();
						}
						else if (enemyVehicles.get(j).getType() == GameConstants.MECHAKAIJU_TARGET)
						{
							this.mechakaijuTargetExplosionSound.play();
						}
						else
						{
							playExplosionSound();
						}

						// The pair is recorded from the same iteration, so vehicleHit and
						// fireballHit always belong together.
						enemyFireballCollision = true;
						
						vehicleHit = j;
						fireballHit = i;
					}
				}
			}
		}
					
		// Damage is applied once per frame to the recorded vehicle; it is only removed when damage
		// leaves it dead.
		if (enemyFireballCollision)
		{
			(enemyVehicles.get(vehicleHit)).damage();
			
			// Boss checks and kill counting run while the vehicle is still in enemyVehicles, so
			// isBossActive still counts it.
			if (!(enemyVehicles.get(vehicleHit)).getAlive())
			{
				//Killing a boss in regular play unlocks the Boss Gauntlet
				if (enemyVehicles.get(vehicleHit).getBossEnemy() && !isBossGauntletMode && !isPracticeMode)
				{
					// Beating a boss in a classic round unlocks the gauntlet mode; gauntlet and
					// practice kills never do.
					saveBossDefeatedFlag();
				}
				
				//Logic is more complicated in regards to shield fragments.
				if (isBossGauntletMode)
				{
					// In the gauntlet only bosses score; for example a destroyed shield fragment
					// gives no point there.
					if (enemyVehicles.get(vehicleHit).getBossEnemy())
					{
						// In classic play a rocket or shield fragment shot down while a boss is
						// alive gives no point, but once no boss remains they count; every other
						// type always counts.
						killCount++;					//Increment kill count
					}
				}
				else if ( (enemyVehicles.get(vehicleHit).getType() != GameConstants.ROCKET
						&& enemyVehicles.get(vehicleHit).getType() != GameConstants.SHIELD_FRAGMENT)
						|| !isBossActive())
				{
					//If in normal mode, and not a shield fragment OR no boss active, then increment kill count
					killCount++;
				}
					
				// Practice kills never count toward skins.
				if (!isPracticeMode)
				{
					// Uses the type of the vehicle just destroyed, before it is removed.
					incrementSkinUnlockCounts(enemyVehicles.get(vehicleHit).getType());
				}
							
				//Destroy vehicle
				this.mScene.detachChild(enemyVehicles.get(vehicleHit));
				// Removing before checkForBossSpawn lets isBossActive see the list without this
				// vehicle; in the gauntlet, killing the only boss raises killCount to 1, which is
				// odd, so a MechaKaiju spawns, and the next kill, 2, brings a quadcopter.
				enemyVehicles.remove(vehicleHit);									//Remove vehicle from array
							
				//Check for boss spawn on every kill
				checkForBossSpawn(killCount);
				
				//Display kill count if playing
				scoreText.setText(String.valueOf(killCount - practiceKillCount));
			}
			
			//Remove the fireball that hit
			this.mScene.detachChild(monster.getFireballArrayList().get(fireballHit));
			// The fireball is removed whether or not the vehicle survived the hit.
			monster.removeFireball(fireballHit);							//Remove fireball
		}
		
		//Collision with buildings - looping through allows more than one building to get hit
		for (int b = (buildings.size() - 1); b >= 0; b--)
		{
			// Trampling runs every frame while the monster is alive, menu included, so buildings
			// also crumble behind the menu.
			Building tempBuilding = buildings.get(b);
			
			// Every building on the trample line is handled in the same frame.
			if (monster.getTrampleLine().collidesWith(tempBuilding) && monster.getAlive())
			{
				// getDestroyed keeps a building from crumbling and playing its sound twice.
				if (!tempBuilding.getDestroyed())
				{
					//Achievement
					if (tempBuilding.getType() == GameConstants.BILLBOARD_BUILDING && isSignedIn() && isGameStarted && !isGameOver)
					{
						// The billboard achievement only moves up during an active round and when
						// signed in.
						getGamesClient().incrementAchievement(getResources().getString(R.string.ad_blocker), 1);
					}
					
					tempBuilding.destroy();
					playCrumbleSound();
				}
			}
		}
		
	}
	
	private void resetGame()
	{
		// The guard makes repeated Play taps harmless: only the first one after a round has ended
		// resets the game.
		if (isGameOver)
		{
			//Reset a few boolean flags to start a new round
			isGameOver = false;
			// With both flags false after showInstruction, the next scene touch calls startGame.
			isGameStarted = false;
			
			bossWarningSign.setVisible(false);
			clearFireballs();
			clearEnemyVehicles();
			
			//Reset kills to 0
			killCount = 0;
			practiceKillCount = 0;

			scoreText.setText(String.valueOf(killCount-practiceKillCount));
			
			// hideMainMenu clears all HUD touch areas, so no menu button can be tapped during the
			// round.
			hideMainMenu();
			showInstruction();
			// Restores the monster for the new round.
			monster.reset();
		}
	}
	
	/**
	 * Ends a round by death: saving and unlock checks, stopping the spawner and warning, showing
	 * the ad, and returning to the menu two seconds later.
	 */
	private void endGame()
	{
		// Set first so the collision loops stop doing game logic from this frame on.
		this.isGameOver = true;
		
		// Practice rounds skip achievements, the high score and skin unlocks.
		if (!isPracticeMode)
		{
			unlockAchievement();
			checkForHighScore();
			checkForUnlockedSkins();
		}
		
		// Vehicles already on screen stay until the next resetGame clears them.
		this.mScene.unregisterUpdateHandler(vehicleSpawner);
		bossWarningSign.unregisterUpdateHandler(warningBlink);
		bossWarningSign.setVisible(false);
		
		// Resets the blink counter to its starting value; showBossWarning sets it back to 0 for
		// the next boss.
		warningBlinkCount = 100;
		
		//Show main menu
		this.showingAd = true;
		// With isGameStarted false, checkAdState stops hiding the ad and scene touches no longer
		// fire.
		this.isGameStarted = false;
		
		// The view change must happen on the UI thread.
		runOnUiThread(new Runnable() 
        {
            public void run()
            {
            	// The ad returns when a round ends.
            	adView.setVisibility(View.VISIBLE);      
            }
        });
		
		//Wait 2 seconds and then show the main menu
		this.mScene.registerUpdateHandler(new TimerHandler(2.0f,new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				//If main menu is visible don't call showMainMenu again
				if (    !playButton.isVisible()
						&& !instruction.isVisible()
						&& !isGameStarted)
				{
					// The menu only opens if Back has not already shown it through endGameQuick
					// and no new round or instruction page has begun in the meantime.
					showMainMenu();
				}
			}
		}));
	}
	
	/**
	 * Used from the pause menu and from Back. It does the same teardown as endGame but shows the
	 * menu at once, and leaves achievements, the high score and skin unlock checks to the caller.
	 */
	private void endGameQuick()
	{
		// Clears the pause flag because the pause menu is one way to get here, so the ad logic
		// sees an unpaused game next round.
		this.isPaused = false;
		this.isGameOver = true;
		
		this.mScene.unregisterUpdateHandler(vehicleSpawner);
		bossWarningSign.unregisterUpdateHandler(warningBlink);
		bossWarningSign.setVisible(false);
		
		warningBlinkCount = 100;
		
		//Show main menu
		this.showingAd = true;
		this.isGameStarted = false;
		
		runOnUiThread(new Runnable() 
        {
            public void run()
            {
            	adView.setVisibility(View.VISIBLE);      
            }
        });
		
		showMainMenu();
	}
	
	private void setHighScoreText()
	{
		// The text is set first because the centring below depends on its new width.
		highScoreText.setText(GameConstants.MY_BEST + String.valueOf(highScore));
		// Centres horizontally: with a camera 800 wide and text 200 wide, x is (800 - 200) / 2 =
		// 300.
		highScoreText.setPosition((GameConstants.CAMERA_WIDTH - highScoreText.getWidth()) / 2.0f, GameConstants.HIGH_SCORE_TEXT_Y);
	}
	
	/**
	 * Called at round end outside practice; it feeds the rating prompt, saves a new best and
	 * refreshes the best-score text.
	 */
	private void checkForHighScore()
	{
		if (!isPracticeMode)
		{
			// Only rounds reaching RATING_INC_LEVEL kills count toward the rating prompt.
			if (killCount >= GameConstants.RATING_INC_LEVEL)
			{	
				incrementTimesLoaded();
			}
			
			// Gauntlet scores never replace the classic high score, and a tie does not count as
			// new.
			if (killCount > this.highScore && !isBossGauntletMode)
			{
				this.highScore = killCount;
				
				//Save the new high score
				scoreEditor.putInt(GameConstants.HIGH_SCORE, highScore);
				scoreEditor.commit();
				// showMainMenu shows the new-best badge while this is set.
				this.isNewBest = true;
			}
			
			// Refreshed even without a new best, which costs nothing.
			setHighScoreText();
		}
	}
	
	private void showMainMenu()
	{
		submitScoreToLeaderboard();		//Do this first, then set the kills to 0
		
		if (isPracticeMode)		//Reset practice mode after it's played, then reset to classic mode.
		{
			isPracticeMode = false;
			// Restores the normal background and zeroes the kills only after the score step above.
			setupBackgroundTexture(false);
			this.killCount = 0;
		}
		
		// Old touch areas, such as the skin icons, are cleared before the menu buttons are
		// registered again.
		hud.clearTouchAreas();
		isSkinsShowing = false;

		hud.registerTouchArea(googlePlusButton);
		hud.registerTouchArea(playButton);
		hud.registerTouchArea(leaderboardButton);
		hud.registerTouchArea(achievementButton);
		hud.registerTouchArea(practiceButton);
		hud.registerTouchArea(bossGauntletButton);
		hud.registerTouchArea(facebookButton);
		hud.registerTouchArea(downplayBanner);
		hud.registerTouchArea(skinsButton);

		
		googlePlusButton.setVisible(true);
		playButton.setVisible(true);
		leaderboardButton.setVisible(true);
		achievementButton.setVisible(true);
		practiceButton.setVisible(true);
		bossGauntletButton.setVisible(true);
		facebookButton.setVisible(true);
		titleBanner.setVisible(true);
		fireballBanner.setVisible(true);
		downplayBanner.setVisible(true);
		skinsButton.setVisible(true);
		highScoreText.setVisible(true);
		versionName.setVisible(true);
		bossWarningSign.setVisible(false);
		
		// The badge stays hidden unless the last round set a new best.
		if (this.isNewBest)
		{
			this.newBest.setVisible(true);
		}

		// Replays the title fireball slide every time the menu appears.
		slideTitleFireball();
	}
	
	private void hideMainMenu()
	{
		// Clearing the HUD touch areas makes hidden buttons untappable, since hiding a sprite
		// alone does not remove its touch area.
		hud.clearTouchAreas();
			
		googlePlusButton.setVisible(false);
		playButton.setVisible(false);
		leaderboardButton.setVisible(false);
		achievementButton.setVisible(false);
		practiceButton.setVisible(false);
		bossGauntletButton.setVisible(false);
		facebookButton.setVisible(false);
		titleBanner.setVisible(false);
		fireballBanner.setVisible(false);
		downplayBanner.setVisible(false);
		skinsButton.setVisible(false);
		highScoreText.setVisible(false);
		newBest.setVisible(false);
		// Cleared here so the badge shows only on the first menu after the record.
		isNewBest = false;
		versionName.setVisible(false);

		// Parks the fireball off screen, ready for the next slide.
		resetTitleFireball();
	}
	
	/**
	 * Marks the state in which onSceneTouchEvent's first tap starts the round.
	 */
	private void showInstruction()
	{
		instruction.setVisible(true);
		isGameStarted = false;
		isGameOver = false;
	}
	
	//Skins Menu-----------------------------------------------------------------------------------
	
	public void setupSkinsScreen()
	{	
		// Room for 50 characters, enough for the longest skin label set in setupMonsterTextures.
		skinSelectedText = new Text(GameConstants.SKINS_TEXT_X,GameConstants.SKINS_TEXT_Y,this.mFont, "Selected Skin: CLASSIC", 50, this.getVertexBufferObjectManager());
		skinSelectedText.setColor(0.87f,0.34f,0.01f);
		
		// Every skins-screen element is created hidden; showSkinsMenu makes them visible and
		// registers their touch areas, hideSkinsMenu hides them again.
		skinsBackButton = new TiledSprite(GameConstants.SKINS_BACK_BUTTON_X,GameConstants.SKINS_BACK_BUTTON_Y,GameConstants.SKINS_BACK_BUTTON_WIDTH,GameConstants.SKINS_BACK_BUTTON_HEIGHT,this.skinsBackButtonTextureRegion, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						showMainMenu();
						hideSkinsMenu();
						break;
				}
				return true;
			}
		};
		
		classicSkinIcon = new TiledSprite(GameConstants.CLASSIC_SKIN_ICON_X,GameConstants.CLASSIC_SKIN_ICON_Y,GameConstants.SKIN_ICON_WIDTH,GameConstants.SKIN_ICON_HEIGHT,this.classicSkinTextureRegion, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						
						// The classic skin is always available, so it has no locked check.
						setupMonsterTextures(GameConstants.SKIN_CLASSIC);
						break;
				}
				return true;
			}
		};
		
		moltenSkinIcon = new TiledSprite(GameConstants.MOLTEN_SKIN_ICON_X,GameConstants.MOLTEN_SKIN_ICON_Y,GameConstants.SKIN_ICON_WIDTH,GameConstants.SKIN_ICON_HEIGHT,this.moltenSkinTextureRegion, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						// Locked skins open an alert explaining the unlock rule with progress;
						// unlocked ones load their textures and become the saved skin, and the
						// icons below follow the same pattern.
						if (!moltenUnlocked)
						{
							showSkinLockedAlert(GameConstants.SKIN_MOLTEN_LAVA);
						}
						else
						{
							setupMonsterTextures(GameConstants.SKIN_MOLTEN_LAVA);
						}
						
						break;
				}
				return true;
			}
		};
		
		blueSkinIcon = new TiledSprite(GameConstants.BLUE_SKIN_ICON_X,GameConstants.BLUE_SKIN_ICON_Y,GameConstants.SKIN_ICON_WIDTH,GameConstants.SKIN_ICON_HEIGHT,this.blueSkinTextureRegion, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						if (!blueUnlocked)
						{
							showSkinLockedAlert(GameConstants.SKIN_BLUE);
						}
						else
						{
							setupMonsterTextures(GameConstants.SKIN_BLUE);
						}
						
						break;
				}
				return true;
			}
		};
		
		neonSkinIcon = new TiledSprite(GameConstants.NEON_SKIN_ICON_X,GameConstants.NEON_SKIN_ICON_Y,GameConstants.SKIN_ICON_WIDTH,GameConstants.SKIN_ICON_HEIGHT,this.neonSkinTextureRegion, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						if (!neonUnlocked)
						{
							showSkinLockedAlert(GameConstants.SKIN_NEON);
						}
						else
						{
							setupMonsterTextures(GameConstants.SKIN_NEON);
						}
						
						break;
				}
				return true;
			}
		};
		
		purpleSkinIcon = new TiledSprite(GameConstants.PURPLE_SKIN_ICON_X,GameConstants.PURPLE_SKIN_ICON_Y,GameConstants.SKIN_ICON_WIDTH,GameConstants.SKIN_ICON_HEIGHT,this.purpleSkinTextureRegion, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						if (!purpleUnlocked)
						{
							showSkinLockedAlert(GameConstants.SKIN_PURPLE);
						}
						else
						{
							setupMonsterTextures(GameConstants.SKIN_PURPLE);
						}
						
						break;
				}
				return true;
			}
		};
		
		redSkinIcon = new TiledSprite(GameConstants.RED_SKIN_ICON_X,GameConstants.RED_SKIN_ICON_Y,GameConstants.SKIN_ICON_WIDTH,GameConstants.SKIN_ICON_HEIGHT,this.redSkinTextureRegion, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						if (!redUnlocked)
						{
							showSkinLockedAlert(GameConstants.SKIN_RED);
						}
						else
						{
							setupMonsterTextures(GameConstants.SKIN_RED);
						}
						
						break;
				}
				return true;
			}
		};
		
		vintageSkinIcon = new TiledSprite(GameConstants.VINTAGE_SKIN_ICON_X,GameConstants.VINTAGE_SKIN_ICON_Y,GameConstants.SKIN_ICON_WIDTH,GameConstants.SKIN_ICON_HEIGHT,this.vintageSkinTextureRegion, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						if (!vintageUnlocked)
						{
							showSkinLockedAlert(GameConstants.SKIN_VINTAGE);
						}
						else
						{
							setupMonsterTextures(GameConstants.SKIN_VINTAGE);
						}
						
						break;
				}
				return true;
			}
		};

		rainbowSkinIcon = new TiledSprite(GameConstants.RAINBOW_SKIN_ICON_X,GameConstants.RAINBOW_SKIN_ICON_Y,GameConstants.SKIN_ICON_WIDTH,GameConstants.SKIN_ICON_HEIGHT,this.rainbowSkinTextureRegion, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						if (!rainbowUnlocked)
						{
							showSkinLockedAlert(GameConstants.SKIN_RAINBOW);
						}
						else
						{
							setupMonsterTextures(GameConstants.SKIN_RAINBOW);
						}
						
						break;
				}
				return true;
			}
		};

		frostSkinIcon = new TiledSprite(GameConstants.FROST_SKIN_ICON_X,GameConstants.FROST_SKIN_ICON_Y,GameConstants.SKIN_ICON_WIDTH,GameConstants.SKIN_ICON_HEIGHT,this.frostSkinTextureRegion, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						if (!frostUnlocked)
						{
							showSkinLockedAlert(GameConstants.SKIN_FROST);
						}
						else
						{
							setupMonsterTextures(GameConstants.SKIN_FROST);
						}
						
						break;
				}
				return true;
			}
		};

		ninjaSkinIcon = new TiledSprite(GameConstants.NINJA_SKIN_ICON_X,GameConstants.NINJA_SKIN_ICON_Y,GameConstants.SKIN_ICON_WIDTH,GameConstants.SKIN_ICON_HEIGHT,this.ninjaSkinTextureRegion, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						if (!ninjaUnlocked)
						{
							showSkinLockedAlert(GameConstants.SKIN_NINJA);
						}
						else
						{
							setupMonsterTextures(GameConstants.SKIN_NINJA);
						}
						
						break;
				}
				return true;
			}
		};
		
		pocSkinIcon = new TiledSprite(GameConstants.POC_SKIN_ICON_X,GameConstants.POC_SKIN_ICON_Y,GameConstants.SKIN_ICON_WIDTH,GameConstants.SKIN_ICON_HEIGHT,this.pocSkinTextureRegion, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{			
				switch (pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						// No locked check is needed because this icon is only registered for
						// touches once pocUnlocked is set.
						setupMonsterTextures(GameConstants.SKIN_POC);						
						break;
				}
				return true;
			}
		};
		
		// Attached once and toggled with setVisible afterwards, never detached.
		hud.attachChild(skinsBackButton);
		hud.attachChild(skinSelectedText);
		hud.attachChild(classicSkinIcon);
		hud.attachChild(moltenSkinIcon);
		hud.attachChild(blueSkinIcon);
		hud.attachChild(neonSkinIcon);
		hud.attachChild(purpleSkinIcon);
		hud.attachChild(redSkinIcon);
		hud.attachChild(vintageSkinIcon);
		hud.attachChild(rainbowSkinIcon);
		hud.attachChild(frostSkinIcon);
		hud.attachChild(ninjaSkinIcon);
		hud.attachChild(pocSkinIcon);

		
		// Everything starts hidden so only the main menu shows at launch.
		skinsBackButton.setVisible(false);
		skinSelectedText.setVisible(false);
		classicSkinIcon.setVisible(false);
		moltenSkinIcon.setVisible(false);
		blueSkinIcon.setVisible(false);
		neonSkinIcon.setVisible(false);
		purpleSkinIcon.setVisible(false);
		redSkinIcon.setVisible(false);
		vintageSkinIcon.setVisible(false);
		rainbowSkinIcon.setVisible(false);
		frostSkinIcon.setVisible(false);
		ninjaSkinIcon.setVisible(false);
		pocSkinIcon.setVisible(false);
		
	}
	
	private void showSkinsMenu()
	{
		// The monster is reset and the health bar hidden while skins are browsed.
		monster.reset();			//Reset the monster while the skins menu is shown
		monsterHealth.setVisible(false);
		
		// hideMainMenu clears the HUD touch areas, so only the skin touch areas registered below
		// respond.
		hideMainMenu();
		isSkinsShowing = true;
		skinsBackButton.setVisible(true);
		skinSelectedText.setVisible(true);
		classicSkinIcon.setVisible(true);
		moltenSkinIcon.setVisible(true);
		blueSkinIcon.setVisible(true);
		neonSkinIcon.setVisible(true);
		purpleSkinIcon.setVisible(true);
		redSkinIcon.setVisible(true);
		vintageSkinIcon.setVisible(true);
		rainbowSkinIcon.setVisible(true);
		frostSkinIcon.setVisible(true);
		ninjaSkinIcon.setVisible(true);
		
		// The PoC icon is left out here and registered below only when unlocked.
		hud.registerTouchArea(skinsBackButton);
		hud.registerTouchArea(classicSkinIcon);
		hud.registerTouchArea(moltenSkinIcon);
		hud.registerTouchArea(blueSkinIcon);
		hud.registerTouchArea(neonSkinIcon);
		hud.registerTouchArea(purpleSkinIcon);
		hud.registerTouchArea(redSkinIcon);
		hud.registerTouchArea(vintageSkinIcon);
		hud.registerTouchArea(rainbowSkinIcon);
		hud.registerTouchArea(frostSkinIcon);
		hud.registerTouchArea(ninjaSkinIcon);
		
		// When unlocked the PoC icon becomes touchable; fadeOutLockedSkinIcons below makes it
		// visible.
		if (pocUnlocked)
		{
			skinsBackButton.setVisible(true);
			hud.registerTouchArea(pocSkinIcon);
		}
		
		// Called last because it sets visibility and alpha for the icons shown above.
		fadeOutLockedSkinIcons();
	}
	
	/**
	 * Locked icons are drawn at 25% opacity and unlocked ones at full; the PoC icon is hidden
	 * outright while locked.
	 */
	private void fadeOutLockedSkinIcons()
	{
		// Rerun after the rainbow unlock so that icon brightens without leaving the screen.
		if (!moltenUnlocked)
		{
			moltenSkinIcon.setAlpha(0.25f);
		}
		else
		{
			moltenSkinIcon.setAlpha(1.0f);
		}
		
		if (!blueUnlocked)
		{
			blueSkinIcon.setAlpha(0.25f);
		}
		else
		{
			blueSkinIcon.setAlpha(1.0f);
		}
		
		if (!neonUnlocked)
		{
			neonSkinIcon.setAlpha(0.25f);
		}
		else
		{
			neonSkinIcon.setAlpha(1.0f);
		}
		
		if (!purpleUnlocked)
		{
			purpleSkinIcon.setAlpha(0.25f);
		}
		else
		{
			purpleSkinIcon.setAlpha(1.0f);
		}
		
		if (!redUnlocked)
		{
			redSkinIcon.setAlpha(0.25f);
		}
		else
		{
			redSkinIcon.setAlpha(1.0f);
		}
		
		if (!vintageUnlocked)
		{
			vintageSkinIcon.setAlpha(0.25f);
		}
		else
		{
			vintageSkinIcon.setAlpha(1.0f);
		}
		
		if (!rainbowUnlocked)
		{
			rainbowSkinIcon.setAlpha(0.25f);
		}
		else
		{
			rainbowSkinIcon.setAlpha(1.0f);
		}
		
		if (!frostUnlocked)
		{
			frostSkinIcon.setAlpha(0.25f);
		}
		else
		{
			frostSkinIcon.setAlpha(1.0f);
		}
		
		if (!ninjaUnlocked)
		{
			ninjaSkinIcon.setAlpha(0.25f);
		}
		else
		{
			ninjaSkinIcon.setAlpha(1.0f);
		}
		
		// PoC is the one skin whose icon is hidden instead of dimmed while locked.
		if (!pocUnlocked)
		{
			pocSkinIcon.setVisible(false);
		}
		else
		{
			pocSkinIcon.setVisible(true);
			pocSkinIcon.setAlpha(1.0f);
		}
		
	}
	
	/**
	 * Touch areas are left to the caller; both back paths call showMainMenu first, which clears
	 * and re-registers them.
	 */
	private void hideSkinsMenu()
	{
		// Brings back the health bar hidden by showSkinsMenu.
		monsterHealth.setVisible(true);
		isSkinsShowing = false;
		skinsBackButton.setVisible(false);
		skinSelectedText.setVisible(false);
		classicSkinIcon.setVisible(false);
		moltenSkinIcon.setVisible(false);
		blueSkinIcon.setVisible(false);
		neonSkinIcon.setVisible(false);
		purpleSkinIcon.setVisible(false);
		redSkinIcon.setVisible(false);
		vintageSkinIcon.setVisible(false);
		rainbowSkinIcon.setVisible(false);
		frostSkinIcon.setVisible(false);
		ninjaSkinIcon.setVisible(false);
		pocSkinIcon.setVisible(false);
	}
	
	//Google Play----------------------------------------------------------------------------------
	
	public void submitScoreToLeaderboard()
	{
		// Classic scores go to one leaderboard and gauntlet scores to another; practice scores are
		// never submitted.
		if (isSignedIn() && !isBossGauntletMode && !isPracticeMode)
		{
			getGamesClient().submitScore(getResources().getString(R.string.leaderboard), killCount);
		}
		else if (isSignedIn() && isBossGauntletMode && !isPracticeMode)
		{
			// This runs each time the menu appears, for example on return from the skins screen,
			// and submits the current killCount again.
			getGamesClient().submitScore(getResources().getString(R.string.leaderboard_boss_gauntlet), killCount);
		}
	}
		
	/**
	 * Kill thresholds unlock achievements for the round just ended; for example 250 kills unlocks
	 * the 50 and both 200 achievements but not the 1000 and 2500 ones.
	 */
	public void unlockAchievement()
	{

		// All achievement calls need a signed-in games client.
		if (isSignedIn())
		{
			
			if (killCount >= 50)
			{
				getGamesClient().unlockAchievement(getResources().getString(R.string.nuisance));
			}
			
			if (killCount >= 200)
			{
				getGamesClient().unlockAchievement(getResources().getString(R.string.threat));
			}
			if (killCount >= 200)
			{
				getGamesClient().unlockAchievement(getResources().getString(R.string.hazard));
			}
			if (killCount >= 1000)
			{
				getGamesClient().unlockAchievement(getResources().getString(R.string.disaster));
			}
			if (killCount >= 2500)
			{
				getGamesClient().unlockAchievement(getResources().getString(R.string.kaiju_king));
			}
			// Any round with at least one kill adds one step to both incremental achievements.
			if (killCount >= 1)
			{
				getGamesClient().incrementAchievement(getResources().getString(R.string.city_smasher), 1);
				getGamesClient().incrementAchievement(getResources().getString(R.string.force_of_nature), 1);
			}
			
		}
		
	}
	
	/**
	 * Builds a view intent for the studio page, pointed at the Facebook app when it is installed
	 * and enabled, else at the web page.
	 */
	public static Intent getOpenFacebookIntent(Context context) {

		Uri uri = Uri.parse("https://www.facebook.com/examplestudio");
		try {
			// getApplicationInfo throws NameNotFoundException when the app is absent, which leaves
			// the web URI in place.
			ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
			//Open the page in the Facebook app if it is installed and enabled
			if (applicationInfo.enabled) {
				uri = Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/examplestudio");
			}
		} catch (PackageManager.NameNotFoundException e) {
			//Facebook app not installed, use the web page
		}
		// Either URI ends up as the data of a plain ACTION_VIEW intent.
		return new Intent(Intent.ACTION_VIEW, uri);
	}
	
	/**
	 * Prefers the store app's market scheme; the web store URL is used only if building the first
	 * intent throws.
	 */
	public static Intent getOpenGPKaijuIntent(Context context) {
		Intent theIntent;
		
		try {
		  theIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ralvilix.kingofthekaiju"));
		 } catch (Exception e) {
		  theIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ralvilix.kingofthekaiju"));
		 }
		
		return theIntent;
	}
	
	//ARRAYLIST REMOVAL----------------------------------------------------------------------------------
	
	//AND SPAWNING
	
	public void removeOffScreenFireballs()
	{
		// Walked backwards because removeFireball shifts later indices.
		for (int i = (monster.getFireballArrayList().size() - 1); i >= 0; i--)
		{
			AnimatedSprite fireball = monster.getFireballArrayList().get(i);
			
			// A fireball is removed past the right edge, more than its own height above the top,
			// or below the bottom; the left edge is not checked.
			if (fireball.getX() > GameConstants.CAMERA_WIDTH || fireball.getY() < -GameConstants.FIREBALL_HEIGHT || fireball.getY() > GameConstants.CAMERA_HEIGHT)
			{
				this.mScene.detachChild(fireball);
				monster.removeFireball(i);
				
			}
		}
	}
	
	/**
	 * Vehicles only leave on the left, so only x is checked.
	 */
	public void removeOffScreenVehicles()
	{
		for (int i = (enemyVehicles.size()-1); i >= 0; i--)
		{
			// A vehicle is removed once its x drops below -160.
			if(enemyVehicles.get(i).getX() < -160)
			{
				this.mScene.detachChild(enemyVehicles.get(i));
				enemyVehicles.remove(i);
			}
		}
	}	
	
	public void removeOffScreenBuildings()
	{
		for (int i = (buildings.size()-1); i >= 0; i--)
		{
			// A building is removed once it is a full BUILDING_WIDTH past the left edge, so it is
			// out of view.
			if(buildings.get(i).getX() < -GameConstants.BUILDING_WIDTH)
			{
				// Its dust sprites are detached first so they do not stay in the scene.
				buildings.get(i).detachDust(mScene);
				this.mScene.detachChild(buildings.get(i));
				buildings.remove(i);
			}
		}
		
		// Streets are also checked here, so the per-frame cleanup checks them twice.
		removeOffScreenStreets();
		
	}	
	
	/**
	 * Keeps the road continuous: each street that scrolls off the left is replaced by a new one
	 * placed after the street that remains.
	 */
	public void removeOffScreenStreets()
	{
		boolean streetRemoved = false;
		//Remove Streets
		for (int i = (streets.size()-1); i >= 0; i--)
		{
			// Removed only once fully past the left edge.
			if(streets.get(i).getX() < -GameConstants.STREET_WIDTH)
			{
				this.mScene.detachChild(streets.get(i));
				streets.remove(i);
				streetRemoved = true;
			}
		}
				
		//Add new street.
		if (streetRemoved)
		{
			// Needs at least one street left after removal; for instance if it sits at x 200 with
			// a width of 1000 and an overlap of 10, the new street starts at 1190.
			float streetX = streets.get(0).getX();			//Place the new street after the remaining one
			new Street(streetX + GameConstants.STREET_WIDTH - GameConstants.STREET_OVERLAP, streetTextureRegion, this.getVertexBufferObjectManager(), this.mEngine, this.mScene);
		}
	}
	
	/**
	 * Fixes draw order back to front: buildings at -3, streets at -2, dust at -1, then everything
	 * else at its default depth.
	 */
	public void sortBuildingsAndStreets()
	{
		for (int i = (buildings.size()-1); i >= 0; i--)
		{
			// Dust sprites are reset to -1 here too, so they stay in front of the streets.
			buildings.get(i).setZIndex(-3);
			// Every building is read with three dust sprites, indices 0 to 2.
			buildings.get(i).getDust(0).setZIndex(-1);
			buildings.get(i).getDust(1).setZIndex(-1);
			buildings.get(i).getDust(2).setZIndex(-1);
		}
		
		for (int i = (streets.size()-1); i >= 0; i--)
		{
			// Streets sit between the buildings behind them and the dust in front.
			streets.get(i).setZIndex(-2);
		}
	
		// Depths only take effect once the scene sorts its children.
		this.mScene.sortChildren();
	}
	
	/**
	 * Detaches and removes every fireball, used when a new round begins.
	 */
	public void clearFireballs()
	{
		for (int i = (monster.getFireballArrayList().size()-1); i >= 0; i--)
		{
			this.mScene.detachChild(monster.getFireballArrayList().get(i));
			monster.removeFireball(i);
		}
	}
	
	/**
	 * Used by resetGame to empty the field for a new round.
	 */
	public void clearEnemyVehicles()
	{
		for (int i = (enemyVehicles.size()-1); i >= 0; i--)
		{
			// kill is called before the vehicle is detached and removed from the list.
			enemyVehicles.get(i).kill();
			this.mScene.detachChild(enemyVehicles.get(i));
			enemyVehicles.remove(i);
		}
	}
	
	
	/**
	 * Picks a random regular vehicle in classic or practice play, or tries a boss spawn in the
	 * gauntlet.
	 */
	public void spawnEnemyVehicle()
	{	
		// The same path serves classic and practice rounds.
		if (!isBossGauntletMode)
		{
			Random rgen = new Random();
			// The value ranges from 0 to VEHICLE_TYPES - 1; any value that is not JET, TANK or
			// ROCKETER gives a helicopter.
			int randInt = rgen.nextInt(GameConstants.VEHICLE_TYPES);
			
			//If there is a boss active, stop all new non boss spawns.
			if (!isBossActive())
			{
				// While a boss is alive no regular vehicle spawns, and the roll is simply
				// discarded.
				switch(randInt)
				{
					case GameConstants.JET:
						this.spawnJets();
						break;
					case GameConstants.TANK:
						this.spawnTank();
						break;
					case GameConstants.ROCKETER:
						this.spawnRocketer();
						break;
					default:
						this.spawnHelicopter();
						break;
				}
			}
		}
		else
		{
			//Boss Gauntlet only spawns bosses
			checkForBossSpawn(killCount);
		}
		
	}
	
	//Returns true if a boss enemy is active. False otherwise
	public boolean isBossActive()
	{
		// True when any vehicle in the list reports itself as a boss.
		boolean bossActive = false;
		
		// The whole list is scanned, even after a boss is found.
		for (int j = (enemyVehicles.size() - 1); j >= 0; j--)
		{
			if (enemyVehicles.get(j).getBossEnemy() == true)
			{
				bossActive = true;
			}
		}
		
		return bossActive;
	}
	
	/**
	 * Decides from the kill count whether a boss appears, and never while another boss is alive.
	 */
	public void checkForBossSpawn(int kills)
	{
		// The gauntlet always keeps one boss alive: 0 and even counts bring a quadcopter, odd
		// counts a MechaKaiju.
		if (isBossGauntletMode)
		{
			//Spawn a new boss: a mechakaiju on odd kill counts, otherwise a quadcopter.
			if (!isBossActive())
			{
				// With kills = 3, 3 % 2 is 1, so a MechaKaiju spawns; with 0 or 4, a quadcopter.
				if (kills != 0 && (kills % 2) != 0)
				{
					spawnMechaKaiju();
				}
				else
				{
					spawnQuadcopter();
				}
			}
		}
		else
		{
		
			// Classic spawns happen on exact multiples, and 0 kills never spawns a boss.
			if (!isBossActive())
			{
				// The MechaKaiju is checked first, so a count that is a multiple of both constants
				// gives a MechaKaiju.
				if (kills != 0 && (kills % GameConstants.MAIN_BOSS_SPAWN_COUNT) == 0)
				{
					this.spawnMechaKaiju();
				}
				else if (kills != 0 && (kills % GameConstants.SUB_BOSS_SPAWN_COUNT) == 0)
				{
					this.spawnQuadcopter();
				}
			}
		}
	}
	
	/**
	 * Shows the warning, then starts a quadcopter at x 1500 at a random height.
	 */
	public void spawnQuadcopter()
	{
		showBossWarning();
		
		Random rgen = new Random();
		// nextInt(150) yields 0 to 149, so with the 50 added below y falls between 50 and 199.
		int randInt = rgen.nextInt(150);
		
		// The new boss is not stored in a local list here; isBossActive looks in enemyVehicles to
		// find it.
		Quadcopter boss = new Quadcopter(1500.0f, randInt + 50.0f, quadcopterTextureRegion, this.getVertexBufferObjectManager(), this.mEngine, this.mScene);
		boss.start();
	}
	
	/**
	 * Shows the warning, then starts a MechaKaiju at x 1500, y 0.
	 */
	public void spawnMechaKaiju()
	{
		showBossWarning();
		// This boss receives enemyVehicles directly along with the scene and engine.
		MechaKaiju boss = new MechaKaiju(1500.0f, 0.0f, mechakaijuTextureRegion, this.getVertexBufferObjectManager(), this.mEngine, this.mScene, this.enemyVehicles);
		boss.start();
	}
	
	/**
	 * Restarts the blink sequence from zero with the sign visible.
	 */
	public void showBossWarning()
	{
		// Setting 0 here gives the sign a full set of blinks.
		this.warningBlinkCount = 0;
		bossWarningSign.setVisible(true);
		bossWarningSign.registerUpdateHandler(warningBlink);
	}
	
	/**
	 * Starts one helicopter at VEHICLE_STARTING_X at a random height.
	 */
	public void spawnHelicopter()
	{
		Random rgen = new Random();
		// y ranges from 75 to 364, since nextInt(290) yields 0 to 289.
		int randInt = rgen.nextInt(290);	
		
		Helicopter tempChopper = new Helicopter(GameConstants.VEHICLE_STARTING_X , randInt + 75.0f, helicopterTextureRegion, this.getVertexBufferObjectManager(), this.mEngine);
		tempChopper.start();
	}

	
	/**
	 * Two jets share one random height roll and fly as a pair.
	 */
	public void spawnJets()
	{
		Random rgen = new Random();
		// y for the first jet is 20 to 349.
		int randInt = rgen.nextInt(330);	
		
		Jet tempJet = new Jet(GameConstants.VEHICLE_STARTING_X , randInt + 20.0f, jetTextureRegion, this.getVertexBufferObjectManager(), this.mEngine);
		tempJet.start();
		
		// The second jet starts at x 1080 and 20 units further along y than the first.
		Jet tempJet2 = new Jet(1080.0f , randInt + 20.0f + 20.0f, jetTextureRegion, this.getVertexBufferObjectManager(), this.mEngine);
		tempJet2.start();
	}
	
	/**
	 * y is TANK_OFFSET plus 0 to 59, so tanks stay within a narrow band.
	 */
	public void spawnTank()
	{
		Random rgen = new Random();
		// nextInt(60) yields 0 to 59.
		int randInt = rgen.nextInt(60);
		
		Tank tempTank = new Tank(GameConstants.VEHICLE_STARTING_X, randInt + GameConstants.TANK_OFFSET, tankTextureRegion, this.getVertexBufferObjectManager(), this.mEngine, this.mScene);
		tempTank.start();
	}
	
	/**
	 * Uses the same 0 to 59 spread as tanks, but around ROCKETER_OFFSET.
	 */
	public void spawnRocketer()
	{
		Random rgen = new Random();
		int randInt = rgen.nextInt(60);
		
		Rocketer tempRocketer = new Rocketer(GameConstants.VEHICLE_STARTING_X, randInt + GameConstants.ROCKETER_OFFSET, rocketerTextureRegion, this.getVertexBufferObjectManager(), this.mEngine, this.mScene);
		tempRocketer.start();
	}
	
	/**
	 * Adds one building unless MAX_BUILDINGS are already present.
	 */
	public void spawnBuilding()
	{
		// Calls past the cap are ignored, so the timer can keep firing safely.
		if (buildings.size() < GameConstants.MAX_BUILDINGS)
		{
			// The previous type is passed in, and the new one is remembered for the next spawn.
			Building tempBuilding = new Building(buildingsTextureRegion, this.getVertexBufferObjectManager(), this.mEngine, this.mScene, lastBuildingType);
			lastBuildingType = tempBuilding.getType();
			tempBuilding.setZIndex(-1);
			this.mScene.sortChildren();
		}
	}
	
	public void createInitialBuildings()
	{
		//Spawn 2 streets
		for (int i = 0; i < 2; i++)
		{
			//Add new street.
			new Street(i*GameConstants.STREET_WIDTH - GameConstants.STREET_OVERLAP, streetTextureRegion, this.getVertexBufferObjectManager(), this.mEngine, this.mScene);
		}
		
		// Four spawn attempts, each subject to MAX_BUILDINGS.
		for (int i = 0; i < 4; i++)
		{
			spawnBuilding();
		}
		
		//Loop through arrays and set new x value
		for (int i = (buildings.size()-1); i >= 0; i--)
		{
			Building tempBuilding = buildings.get(i);
			// Every initial building is shifted left by BUILDING_X so the street is already lined
			// with buildings at start.
			tempBuilding.setX(tempBuilding.getX()-GameConstants.BUILDING_X);
		}
		
	}
	
	/**
	 * Hides the ad once play is under way and at least one vehicle has entered the screen, while
	 * not paused.
	 */
	public void checkAdState()
	{
		// After the ad is hidden, showingAd is false and this check is skipped until endGame or
		// pauseGame set it again.
		if (showingAd)
		{
			// The ad stays while on the instruction page, until the round starts.
			if (isGameStarted)
			{
				boolean vehicleShowing = false;
				
				//Loop through all vehicles checking for one that is on screen
				for (int i = (enemyVehicles.size() - 1); i >= 0; i--)
				{	
					if (vehicleShowing == true)
					{
						break;
					}	
					
					EnemyVehicle vehicle = enemyVehicles.get(i);
					
					if (vehicle.getX() < GameConstants.CAMERA_WIDTH)
					{
						vehicleShowing = true;
						break;
					}
				}
				
				// The non-short-circuit & gives the same result as && for two booleans.
				if (vehicleShowing & !this.isPaused)
				{
					runOnUiThread(new Runnable() 
			        {
			            public void run()
			            {
			            	// INVISIBLE keeps the view's layout space but does not draw it.
			            	adView.setVisibility(View.INVISIBLE);
			            	// showingAd is cleared inside the UI-thread block, so a few more
			            	// frames can post the same hide before it changes.
			            	showingAd = false;
			            }
			        });
				}
			}
			
		}
	}
	
//SOUND PLAYERS----------------------------------------------------------------------------------

	
	public void playFireballSound()
	{
		// Picks one of FIREBALL_SOUNDS variants at random; a slot left null by a failed load is
		// skipped silently.
		Random rgen = new Random();
		int randInt = rgen.nextInt(GameConstants.FIREBALL_SOUNDS);
		
		// The null check covers sounds that failed to load in onCreateResources.
		if (this.fireballSounds[randInt] != null)
		{
			fireballSounds[randInt].play();
		}
	}
	
	/**
	 * Same pattern as the fireball player, over the crumble variants.
	 */
	public void playCrumbleSound()
	{
		Random rgen = new Random();
		int randInt = rgen.nextInt(GameConstants.CRUMBLE_SOUNDS);
		
		if (this.crumbleSounds[randInt] != null)
		{
			crumbleSounds[randInt].play();
		}
	}
	
	/**
	 * Same pattern again, also used as the tap sound of menu buttons.
	 */
	public void playExplosionSound()
	{
		Random rgen = new Random();
		int randInt = rgen.nextInt(GameConstants.EXPLOSION_SOUNDS);
		
		if (this.explosionSounds[randInt] != null)
		{
			explosionSounds[randInt].play();
		}
	}
	
//HOLIDAY UTILITIES----------------------------------------------------------------------------------
	
	public String getHolidayHandsFilename(int id)
	{
		// Maps a holiday id from HolidayChecker to the hands image path.
		String holidayHands;
		
		switch(id)
		{
			case GameConstants.HALLOWEEN:
				holidayHands = "holiday/hands_halloween.png";
				break;
			case GameConstants.THANKSGIVING:
				holidayHands = "holiday/hands_thanksgiving.png";
				break;
			case GameConstants.CHRISTMAS:
				holidayHands = "holiday/hands_christmas.png";
				break;
			case GameConstants.VALENTINES:
				holidayHands = "holiday/hands_valentines.png";
				break;
			case GameConstants.ST_PATRICKS:
				holidayHands = "holiday/hands_stpatricks.png";
				break;
			case GameConstants.EASTER:
				holidayHands = "holiday/hands_easter.png";
				break;
			case GameConstants.JULY_4TH:
				holidayHands = "holiday/hands_july4th.png";
				break;
			case GameConstants.BIRTHDAY:
				holidayHands = "holiday/hands_birthday.png";
				break;
			case GameConstants.TEST_HOLIDAY:
				holidayHands = "holiday/hands_thanksgiving.png";
				break;
			// Any id without a case, TEST_HOLIDAY aside, gets the default hands image.
			default:
				holidayHands = "holiday/hands_halloween.png";
				break;
		}
		
		return holidayHands;
	}
	
	/**
	 * Same mapping as the hands lookup, for the head image placed at x 250.
	 */
	public String getHolidayHeadFilename(int id)
	{
		String holidayHead;
		
		switch(id)
		{
			case GameConstants.HALLOWEEN:
				holidayHead = "holiday/head_halloween.png";
				break;
			case GameConstants.THANKSGIVING:
				holidayHead = "holiday/head_thanksgiving.png";
				break;
			case GameConstants.CHRISTMAS:
				holidayHead = "holiday/head_christmas.png";
				break;
			case GameConstants.VALENTINES:
				holidayHead = "holiday/head_valentines.png";
				break;
			case GameConstants.ST_PATRICKS:
				holidayHead = "holiday/head_stpatricks.png";
				break;
			case GameConstants.EASTER:
				holidayHead = "holiday/head_easter.png";
				break;
			case GameConstants.JULY_4TH:
				holidayHead = "holiday/head_july4th.png";
				break;
			case GameConstants.BIRTHDAY:
				holidayHead = "holiday/head_birthday.png";
				break;
			case GameConstants.TEST_HOLIDAY:
				holidayHead = "holiday/head_thanksgiving.png";
				break;
			default:
				holidayHead = "holiday/head_halloween.png";
				break;
		}
		
		return holidayHead;
	}
	
	/**
	 * Unlike the hands and head, the default here is the normal title banner from the menu folder.
	 */
	public String getTitleBannerFilename(int id)
	{
		String titleBanner;
		
		switch(id)
		{
			case GameConstants.HALLOWEEN:
				titleBanner = "holiday/title_banner_halloween.png";
				break;
			case GameConstants.THANKSGIVING:
				titleBanner = "holiday/title_banner_thanksgiving.png";
				break;
			case GameConstants.CHRISTMAS:
				titleBanner = "holiday/title_banner_christmas.png";
				break;
			case GameConstants.VALENTINES:
				titleBanner = "holiday/title_banner_valentines.png";
				break;
			case GameConstants.ST_PATRICKS:
				titleBanner = "holiday/title_banner_stpatricks.png";
				break;
			case GameConstants.EASTER:
				titleBanner = "holiday/title_banner_easter.png";
				break;
			case GameConstants.JULY_4TH:
				titleBanner = "holiday/title_banner_july4th.png";
				break;
			case GameConstants.BIRTHDAY:
				titleBanner = "holiday/title_banner_birthday.png";
				break;
			case GameConstants.TEST_HOLIDAY:
				titleBanner = "holiday/title_banner.png";
				break;
			// Any id without a holiday case gets the normal title banner.
			default:
				titleBanner = "menus/main/title_banner.png";
				break;
		}
		
		return titleBanner;
	}
	
	/**
	 * The fireball is drawn under the banner, so both lookups usually pick matching holiday art.
	 */
	public String getTitleFireballFilename(int id)
	{
		String titleFireball;
		
		switch(id)
		{
			case GameConstants.HALLOWEEN:
				titleFireball = "holiday/title_fireball_halloween.png";
				break;
			case GameConstants.THANKSGIVING:
				titleFireball = "holiday/title_fireball_thanksgiving.png";
				break;
			case GameConstants.CHRISTMAS:
				titleFireball = "holiday/title_fireball_christmas.png";
				break;
			case GameConstants.VALENTINES:
				titleFireball = "holiday/title_fireball_valentines.png";
				break;
			case GameConstants.ST_PATRICKS:
				titleFireball = "holiday/title_fireball_stpatricks.png";
				break;
			case GameConstants.EASTER:
				titleFireball = "holiday/title_fireball_easter.png";
				break;
			case GameConstants.JULY_4TH:
				titleFireball = "holiday/title_fireball_july4th.png";
				break;
			case GameConstants.BIRTHDAY:
				titleFireball = "holiday/title_fireball_birthday.png";
				break;
			case GameConstants.TEST_HOLIDAY:
				titleFireball = "holiday/title_fireball_birthday.png";
				break;
			default:
				titleFireball = "menus/main/title_fireball.png";
				break;
		}
		
		return titleFireball;
	}
	
//VERSION NAME----------------------------------------------------------------------------------
	
	public void setupVersionName()
	{
		//Version Name
		try
		{
		    // Reads the installed version name from the package manager for the "v" label.
		    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		    String version = pInfo.versionName;
		    
			versionName = new Text(20,20,this.mTinyFont,"v" + version,30,this.getVertexBufferObjectManager());
			hud.attachChild(GameActivity.versionName);
			versionName.setColor(0,0,0);
			
			// Right-aligned 3 units from the right edge and 2 units above the bottom, using the
			// text's own width and height.
			versionName.setPosition(GameConstants.CAMERA_WIDTH - versionName.getWidth() - 3.0f, GameConstants.CAMERA_HEIGHT - versionName.getHeight() - 2.0f);
		}
		catch (PackageManager.NameNotFoundException e)
		{
		    // On failure the label is not created and versionName stays unset.
		    e.printStackTrace();
		}
	}
	
//FIREBALL SLIDE----------------------------------------------------------------------------------
	
	public void slideTitleFireball()
	{
		// Made visible before the slide starts.
		fireballBanner.setVisible(true);
		
		// Two points: from x -745 to the title banner's x, at the banner's y.
		PathModifier.Path titleFireballPath = new PathModifier.Path(2)
			.to(-745, GameConstants.TITLE_BANNER_Y)
			.to(GameConstants.TITLE_BANNER_X, GameConstants.TITLE_BANNER_Y);
		
		// A linear move over TITLE_FIREBALL_SPEED seconds.
		fireballBanner.registerEntityModifier(new PathModifier(GameConstants.TITLE_FIREBALL_SPEED, titleFireballPath, EaseLinear.getInstance()));
	}
	
	/**
	 * Called by hideMainMenu so the next menu visit slides the fireball in again from the start.
	 */
	public void resetTitleFireball()
	{
		fireballBanner.clearEntityModifiers();
		// Matches the start point of the slide path.
		fireballBanner.setPosition(-745, GameConstants.TITLE_BANNER_Y);
	}
	
//PAUSE METHODS----------------------------------------------------------------------------------
	
	public void pauseGame()
	{
		//Pause Game
		this.isPaused = true;
		// The pause menu is attached as a child scene: the game is still drawn behind it while
		// updates and touches go only to the menu, which freezes play.
		mScene.setChildScene(mPauseScene, false, true, true);
		// The warning blink is stopped and the sign hidden while paused.
		bossWarningSign.setVisible(false);
		bossWarningSign.unregisterUpdateHandler(warningBlink);
		
        // The ad returns while paused.
        runOnUiThread(new Runnable() 
        {
            public void run()
            {
               adView.setVisibility(View.VISIBLE);
               showingAd = true;
            }
        });
	}
	
	public void unpauseGame()
	{
		// Clearing the pause flag lets checkAdState hide the ad again.
		this.isPaused = false;

		runOnUiThread(new Runnable() 
        {
            public void run()
            {
               adView.setVisibility(View.INVISIBLE);
               showingAd = false;
            }
        });
		
		// Detaching the child scene resumes updates and touches for the game scene.
		mScene.clearChildScene();
		// Resetting the menu scene prepares it for the next pause.
		mPauseScene.reset();
	}
	
	/**
	 * Ends the round from the pause menu or from Back, running round-end checks only if endGame
	 * has not already done so.
	 */
	public void resetPausedGame()
	{
		// Cleared first so the round ends unpaused.
		this.isPaused = false;
		
		// After death endGame has already counted the round.
		if (!isPracticeMode && !isGameOver)
		{
			unlockAchievement();
			checkForHighScore();

			checkForUnlockedSkins();
		}
		

		// Back can reach this method without the pause menu open, so it is only closed when
		// attached.
		if (mScene.hasChildScene())
		{
			mPauseScene.back();
		}
		// Shows the main menu at once.
		endGameQuick();
	}
	
	
//ALERTS----------------------------------------------------------------------------------
	
	public void incrementTimesLoaded()
	{
		// Once the player has rated, the counter stops.
		if (!alreadyRated)
		{
			// Counts rounds that reached RATING_INC_LEVEL kills, kept across launches.
			int totalGames = scorePref.getInt(GameConstants.TOTAL_GAMES_PAST_50, 0);
			totalGames++;
			scoreEditor.putInt(GameConstants.TOTAL_GAMES_PAST_50, totalGames);
			scoreEditor.commit();
					
			// The prompt shows on the 5th counted round and every 10th: 5, 10, 20, 30 and so on.
			if ((totalGames % 10) == 0 && totalGames != 0 || totalGames == 5)
			{
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						ratingAlert.show();
					}
				});
			}
		}
	}
	
	/**
	 * The builder is prepared on the calling thread, while the dialog object is created on the UI
	 * thread.
	 */
	private void setupRatingAlert()
	{
		//Alert for rating
		
		alt_bld = new AlertDialog.Builder(this);
		// Not cancelable, so the player must pick a button.
		alt_bld.setMessage("Enjoy playing as the King of the Kaiju? Please Consider rating us on Google Play!")
			.setCancelable(false)
			.setPositiveButton("Rate it!", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					//Save a boolean in score preferences saying so, that way we don't ever show this again.
					scoreEditor.putBoolean(GameConstants.RATING_STATUS, true);
					scoreEditor.commit();
					
					Intent intent = getOpenGPKaijuIntent(getApplicationContext());
					startActivity(intent);
				}
			})
			.setNegativeButton("Later", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					//Cancel this dialog
					dialog.cancel();
				}
			});
		
		// ratingAlert is only assigned once this block runs, so it stays null until then.
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				ratingAlert = alt_bld.create();
				ratingAlert.setTitle(" Rate the Game!");
				ratingAlert.setIcon(R.drawable.rating_icon);
			}
		});
	}

	/**
	 * Saves the boss-beaten state once, then shows the unlocked gauntlet tile.
	 */
	private void saveBossDefeatedFlag()
	{
		// Later boss kills find the flag set and skip the save.
		if (!this.alreadyBeatBoss)
		{
			this.alreadyBeatBoss = true;
			
			this.scoreEditor.putBoolean(GameConstants.BOSS_DEFEATED, true);
			this.scoreEditor.commit();
			// Tile 1 is the unlocked look set on launch when the flag was saved earlier.
			this.bossGauntletButton.setCurrentTileIndex(1);
		}
	}
	
	/**
	 * Built once; the gauntlet button shows it while the mode is locked.
	 */
	private void setupBossGauntletAlert()
	{
		//Alert for the locked Boss Gauntlet
		
		boss_alt_bld = new AlertDialog.Builder(this);
		boss_alt_bld.setMessage("This game mode is locked. Beat a Boss in regular play to unlock the Boss Gauntlet Mode!")
			.setCancelable(false)
			.setNegativeButton("Okay", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					//Cancel this dialog
					dialog.cancel();
				}
			});
		
		// As with the rating alert, the dialog is created on the UI thread.
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				bossGauntletAlert = boss_alt_bld.create();
				bossGauntletAlert.setTitle("Game Mode Locked!");
				bossGauntletAlert.setIcon(R.drawable.boss_warning_icon);
			}
		});
	}
	
//SETUP OF MONSTER BASED ON SKIN----------------------------------------------------------------------------------
	
	private void setupMonsterTextures(int skinID)
	{
		// Replaces the skin-dependent graphics: the four atlases are cleared, refilled with empty
		// sources at their full sizes, and the new skin images are placed in the same spots.
		monsterTextureAtlas.clearTextureAtlasSources();
		glowTextureAtlas.clearTextureAtlasSources();
		fireballTextureAtlas.clearTextureAtlasSources();
		explosionTextureAtlas.clearTextureAtlasSources();
		
		// The empty sources use the same sizes these atlases were created with.
		monsterTextureAtlas.addEmptyTextureAtlasSource(0,0,1024,1024);
		glowTextureAtlas.addEmptyTextureAtlasSource(0,0,1024,1024);
		fireballTextureAtlas.addEmptyTextureAtlasSource(0,0,1024,512);
		explosionTextureAtlas.addEmptyTextureAtlasSource(0,0,512,512);
		
		//SAVE THE PREFERENCE SKIN
		skinsEditor.putInt(GameConstants.SELECTED_SKIN, skinID);
		// The chosen id is saved at once, so the next launch starts with the same skin.
		currentSkinID = skinID;
		skinsEditor.commit();
		
		String monsterFile = "";
		String headFile = "";
		String glowFile = "";
		String fireballFile = "";
		String fireballTailFile = "";
		String goodExplosionFile = "";
		
		// Every skin sets six image paths and the label; unknown ids fall to the classic default.
		switch (skinID)
		{
		case GameConstants.SKIN_MOLTEN_LAVA:		//Molten
			monsterFile = "monster/skins/molten/monster_lava.png";
			headFile = "monster/skins/molten/head_lava.png";
			glowFile = "monster/skins/molten/glow_lava.png";
			fireballFile = "monster/skins/molten/fireball_lava.png";
			fireballTailFile = "monster/skins/molten/fireball_tail_lava.png";
			goodExplosionFile = "effects/skins/explosion_red.png";
			
			skinSelectedText.setText("Selected Skin: MOLTEN");
			break;
		case GameConstants.SKIN_BLUE:		//Blue
			monsterFile = "monster/skins/blue/monster_blue.png";
			headFile = "monster/skins/blue/head_blue.png";
			glowFile = "monster/skins/blue/glow_blue.png";
			fireballFile = "monster/skins/blue/fireball_blue.png";
			fireballTailFile = "monster/skins/blue/fireball_tail_blue.png";
			goodExplosionFile = "effects/skins/explosion_blue.png";
			
			skinSelectedText.setText("Selected Skin: BLUE");
			break;
		case GameConstants.SKIN_NEON:		//Neon
			monsterFile = "monster/skins/neon/monster_neon.png";
			headFile = "monster/skins/neon/head_neon.png";
			glowFile = "monster/skins/neon/glow_neon.png";
			fireballFile = "monster/skins/neon/fireball_neon.png";
			fireballTailFile = "monster/skins/neon/fireball_tail_neon.png";
			goodExplosionFile = "effects/skins/explosion_neon.png";
			
			skinSelectedText.setText("Selected Skin: NEON");
			break;
		case GameConstants.SKIN_PURPLE:		//Purple
			monsterFile = "monster/skins/purple/monster_purple.png";
			headFile = "monster/skins/purple/head_purple.png";
			glowFile = "monster/skins/purple/glow_purple.png";
			fireballFile = "monster/skins/purple/fireball_purple.png";
			fireballTailFile = "monster/skins/purple/fireball_tail_purple.png";
			goodExplosionFile = "effects/skins/explosion_purple.png";
			
			skinSelectedText.setText("Selected Skin: PURPLE");
			break;
		case GameConstants.SKIN_RED:		//Red
			monsterFile = "monster/skins/red/monster_red.png";
			headFile = "monster/skins/red/head_red.png";
			glowFile = "monster/skins/red/glow_red.png";
			fireballFile = "monster/skins/red/fireball_red.png";
			fireballTailFile = "monster/skins/red/fireball_tail_red.png";
			goodExplosionFile = "effects/skins/explosion_red.png";
			
			skinSelectedText.setText("Selected Skin: RED");
			break;
		case GameConstants.SKIN_VINTAGE:		//B&W
			monsterFile = "monster/skins/vintage/monster_bw.png";
			headFile = "monster/skins/vintage/head_bw.png";
			glowFile = "monster/skins/vintage/glow_bw.png";
			fireballFile = "monster/skins/vintage/fireball_bw.png";
			fireballTailFile = "monster/skins/vintage/fireball_tail_bw.png";
			goodExplosionFile = "effects/skins/explosion_bw.png";
			
			skinSelectedText.setText("Selected Skin: VINTAGE");
			break;
		case GameConstants.SKIN_RAINBOW:		//Rainbow
			monsterFile = "monster/skins/rainbow/monster_rainbow.png";
			headFile = "monster/skins/rainbow/head_rainbow.png";
			glowFile = "monster/skins/rainbow/glow_rainbow.png";
			fireballFile = "monster/skins/rainbow/fireball_rainbow.png";
			fireballTailFile = "monster/skins/rainbow/fireball_tail_rainbow.png";
			goodExplosionFile = "effects/skins/explosion_rainbow.png";
			
			skinSelectedText.setText("Selected Skin: RAINBOW");
			break;
		case GameConstants.SKIN_FROST:		//Frost
			monsterFile = "monster/skins/frost/monster_frost.png";
			headFile = "monster/skins/frost/head_frost.png";
			glowFile = "monster/skins/frost/glow_frost.png";
			fireballFile = "monster/skins/frost/fireball_frost.png";
			fireballTailFile = "monster/skins/frost/fireball_tail_frost.png";
			goodExplosionFile = "effects/skins/explosion_frost.png";
			
			skinSelectedText.setText("Selected Skin: FROST");
			break;
		case GameConstants.SKIN_NINJA:		//Ninja
			monsterFile = "monster/skins/ninja/monster_ninja.png";
			headFile = "monster/skins/ninja/head_ninja.png";
			glowFile = "monster/skins/ninja/glow_ninja.png";
			fireballFile = "monster/skins/ninja/fireball_ninja.png";
			fireballTailFile = "monster/skins/ninja/fireball_tail_ninja.png";
			goodExplosionFile = "effects/skins/explosion_ninja.png";
			
			skinSelectedText.setText("Selected Skin: NINJA");
			break;
		case GameConstants.SKIN_POC:		//Paint
			monsterFile = "monster/skins/poc/monster_poc.png";
			headFile = "monster/skins/poc/head_poc.png";
			glowFile = "monster/skins/poc/glow_poc.png";
			fireballFile = "monster/skins/poc/fireball_poc.png";
			fireballTailFile = "monster/skins/poc/fireball_tail_poc.png";
			goodExplosionFile = "effects/skins/explosion_poc.png";
			
			skinSelectedText.setText("Selected Skin: Paint PoC");
			break;
		
		// Any id without its own case gets the classic images.
		default:	//Classic
			monsterFile = "monster/monster.png";
			headFile = "monster/head.png";
			glowFile = "monster/glow.png";
			fireballFile = "monster/fireball.png";
			fireballTailFile = "monster/fireball_tail.png";
			goodExplosionFile = "effects/explosion_good.png";
			
			skinSelectedText.setText("Selected Skin: CLASSIC");
			break;
		
		}
		
		//Set the actual sprite graphic
		monsterTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.monsterTextureAtlas, this, monsterFile, 5, 5, 2, 2);
		// The monster sheet starts at 5,5 and the head strip at x 630 in the same atlas.
		headTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.monsterTextureAtlas, this, headFile, 630, 0, 2, 1);
		glowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.glowTextureAtlas, this, glowFile, 0, 0, 2, 2);
		fireballTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.fireballTextureAtlas, this, fireballFile, 0, 0, 1, 1);
		fireballTailTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.fireballTextureAtlas, this, fireballTailFile, 350, 0, 1, 1);
		goodExplosionTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.explosionTextureAtlas, this, goodExplosionFile, 0, 0, 2, 2);
		// The enemy-side explosion is the same for every skin and sits at x 200 beside the skin's
		// own explosion.
		badExplosionTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.explosionTextureAtlas, this, "effects/explosion_bad.png", 200, 0, 2, 2);
		
	}
	
	/**
	 * Switches the background image between the normal and practice versions.
	 */
	private void setupBackgroundTexture(boolean practiceMode)
	{
		String backgroundFile = "effects/background.png";
		
		if (practiceMode)
		{
			backgroundFile = "effects/background_practice.png";
		}
		
		// The chosen image is written at 0,0 of the background atlas, over the area the normal
		// background used.
		backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTextureAtlas, this, backgroundFile, 0, 0);
	}
	
//SKIN UNLOCKING TOAST----------------------------------------------------------------------------------
	
	void incrementSkinUnlockCounts(int enemyType)
	{
		//If not in practice or gauntlet mode
		if (!isBossGauntletMode && !isPracticeMode)
		{
			// In classic play a MechaKaiju kill unlocks red at once, may unlock PoC, and adds to
			// the per-round vintage count.
			if (enemyType == GameConstants.MECHAKAIJU)
			{
				//Unlock Red skin after killing a MechaKaiju
				if (!redUnlocked)
				{
					redUnlocked = true;
					skinsEditor.putBoolean(GameConstants.RED_UNLOCK_FLAG, redUnlocked);
					skinsEditor.commit();
					
					skinUnlockedThisRoundFlag = true;
				}
				
				//Unlock POC skin if they just killed a MechaKaiju as the Molten skin
				if (!pocUnlocked && this.currentSkinID == GameConstants.SKIN_MOLTEN_LAVA)
				{
					// currentSkinID follows the skin selected on the skins screen.
					pocUnlocked = true;
					// Saved immediately, like red, rather than waiting for the round-end check.
					skinsEditor.putBoolean(GameConstants.POC_UNLOCK_FLAG, pocUnlocked);
					skinsEditor.commit();		
					
					skinUnlockedThisRoundFlag = true;
				}


				//Increment counts of items that require multiple steps							
				if (!vintageUnlocked)
				{
					// Per round: cleared at round end and not saved.
					vintageUnlockCount++;
				}
			}
			else if (enemyType == GameConstants.QUADCOPTER)
			{					
				//Increment counter. When it reaches a certain amount, unlock.		
				if (!neonUnlocked)
				{
					// Neon progress is saved on each quadcopter kill and again at round end.
					neonUnlockCount++;
					skinsEditor.putInt(GameConstants.NEON_UNLOCK_COUNT, neonUnlockCount);
					skinsEditor.commit();		
				}
				
				if (!purpleUnlocked)
				{
					// Per-round count, cleared after each round's check.
					purpleUnlockCount++;
				}
			}			
			
			//Every kill counts toward Molten and Blue
			if (!moltenUnlocked)
			{
				// Every classic kill, whatever the type, counts toward molten and blue; these
				// counts are saved at round end.
				moltenUnlockCount++;
			}
			
			if (!blueUnlocked)
			{
				blueUnlockCount++;
			}
		}
		else
		{
			//Boss Gauntlet mode counts
			if (enemyType == GameConstants.MECHAKAIJU)
			{
				//Unlock Frost skin counter
				if (!frostUnlocked)
				{
					// Frost progress is saved on each gauntlet MechaKaiju kill.
					frostUnlockCount++;
					skinsEditor.putInt(GameConstants.FROST_UNLOCK_COUNT, frostUnlockCount);
					skinsEditor.commit();		
				}
				
			}
			else if (enemyType == GameConstants.QUADCOPTER)
			{
				//Quadcopter kills count toward the Ninja skin
				if (!ninjaUnlocked)
				{
					// Per-round count for ninja.
					ninjaUnlockCount++;
				}

			}
		}
	}
	
	/**
	 * Turns counts into unlocks at round end, saves progress, toasts once if anything was unlocked
	 * this round, and clears the per-round counts.
	 */
	void checkForUnlockedSkins()
	{
		//Check for what has been unlocked. If any skin is unlocked, show a Toast so the player knows they've unlocked something.
		
		//Check Molten
		if (!moltenUnlocked && moltenUnlockCount >= GameConstants.MOLTEN_UNLOCK_AMOUNT)
		{
			// Reaching MOLTEN_UNLOCK_AMOUNT unlocks and saves the flag; otherwise the count is
			// saved so progress survives the next launch.
			moltenUnlocked = true;
			skinsEditor.putBoolean(GameConstants.MOLTEN_UNLOCK_FLAG, moltenUnlocked);
			skinsEditor.commit();		
			
			skinUnlockedThisRoundFlag = true;
		}
		else if (!moltenUnlocked)
		{
			// Only saved while still locked.
			skinsEditor.putInt(GameConstants.MOLTEN_UNLOCK_COUNT, moltenUnlockCount);
			skinsEditor.commit();
		}
		
		//Check Neon
		if (!neonUnlocked && neonUnlockCount >= GameConstants.NEON_UNLOCK_AMOUNT)
		{
			neonUnlocked = true;
			skinsEditor.putBoolean(GameConstants.NEON_UNLOCK_FLAG, neonUnlocked);
			skinsEditor.commit();		
			
			skinUnlockedThisRoundFlag = true;
		}
		else if (!neonUnlocked)
		{
			skinsEditor.putInt(GameConstants.NEON_UNLOCK_COUNT, neonUnlockCount);
			skinsEditor.commit();		
		}
		
		//Check Purple
		if (!purpleUnlocked && purpleUnlockCount >= GameConstants.PURPLE_UNLOCK_AMOUNT)
		{
			// Purple compares this round's quadcopter kills only, and nothing is saved unless it
			// unlocks.
			purpleUnlocked = true;
			skinsEditor.putBoolean(GameConstants.PURPLE_UNLOCK_FLAG, purpleUnlocked);
			skinsEditor.commit();		
			
			skinUnlockedThisRoundFlag = true;
		}
		
		//Check Blue
		if (!blueUnlocked && blueUnlockCount >= GameConstants.BLUE_UNLOCK_AMOUNT)
		{
			blueUnlocked = true;
			skinsEditor.putBoolean(GameConstants.BLUE_UNLOCK_FLAG, blueUnlocked);
			skinsEditor.commit();
			
			skinUnlockedThisRoundFlag = true;
		}
		else if (!blueUnlocked)
		{
			// Like molten, blue progress is saved while still locked.
			skinsEditor.putInt(GameConstants.BLUE_UNLOCK_COUNT, blueUnlockCount);
			skinsEditor.commit();
		}
		
		//Check B&W
		if (!vintageUnlocked && vintageUnlockCount >= GameConstants.VINTAGE_UNLOCK_AMOUNT)
		{
			vintageUnlocked = true;
			skinsEditor.putBoolean(GameConstants.VINTAGE_UNLOCK_FLAG, vintageUnlocked);
			skinsEditor.commit();		
			
			skinUnlockedThisRoundFlag = true;
		}
		
		//Check Frost
		if (!frostUnlocked && frostUnlockCount >= GameConstants.FROST_UNLOCK_AMOUNT)
		{
			frostUnlocked = true;
			skinsEditor.putBoolean(GameConstants.FROST_UNLOCK_FLAG, frostUnlocked);
			skinsEditor.commit();		
			
			skinUnlockedThisRoundFlag = true;
		}
		else if (!frostUnlocked)
		{
			skinsEditor.putInt(GameConstants.FROST_UNLOCK_COUNT, frostUnlockCount);
			skinsEditor.commit();
		}	

		//Check Ninja
		if (!ninjaUnlocked && ninjaUnlockCount >= GameConstants.NINJA_UNLOCK_AMOUNT)
		{
			ninjaUnlocked = true;
			skinsEditor.putBoolean(GameConstants.NINJA_UNLOCK_FLAG, ninjaUnlocked);
			skinsEditor.commit();		
			
			skinUnlockedThisRoundFlag = true;
		}
		
		//Toast a message
		
		if (this.skinUnlockedThisRoundFlag)
		{
			// A single toast covers any number of unlocks this round, including red and PoC set
			// during play.
			runOnUiThread(new Runnable() {
			    @Override
			    public void run() {
					Toast.makeText(getApplicationContext(), 
							GameConstants.SKIN_UNLOCKED_TOAST_TEXT, 
							Toast.LENGTH_LONG).show(); 
			    }
			});
		}
		
		//Clear singular game unlock counts
		clearSingleGameSkinUnlockCounts();
	}
		
	//Clear the variables that need to unlock multiple skins in a single game
	void clearSingleGameSkinUnlockCounts()
	{
		// These three only count within one round, so they restart at zero.
		purpleUnlockCount = 0;
		vintageUnlockCount = 0;
		ninjaUnlockCount = 0;
		
		// The flag is cleared with the counts so the next round toasts only for its own unlocks.
		skinUnlockedThisRoundFlag = false;
	}
	
	void showSkinLockedAlert(int skinID)
	{
		// Builds and shows a locked-skin alert; the message gives the rule and, for cumulative
		// skins, the current count.
		String lockedMessage = "";
		
		// The default branch covers molten and any id without its own case.
		switch (skinID)
		{
		default:	//Molten
			lockedMessage = "Destroy 7500 Military Units in Classic Mode to Unlock the Molten Skin.\n\n(" + moltenUnlockCount + "/7500)";
			break;
		case GameConstants.SKIN_BLUE:		//Blue
			lockedMessage = "Destroy 1500 Military Units in Classic Mode to Unlock the Blue Skin.\n\n(" + blueUnlockCount + "/1500)";
			break;
		case GameConstants.SKIN_NEON:		//Neon
			lockedMessage = "Destroy 10 Quadcopters in Classic Mode to Unlock the Neon Skin.\n\n(" + neonUnlockCount + "/10)";
			break;
		case GameConstants.SKIN_PURPLE:		//Purple
			lockedMessage = "Destroy 3 Quadcopters in a single Classic Mode game to Unlock the Purple Skin.";
			break;
		case GameConstants.SKIN_RED:		//Red
			lockedMessage = "Destroy a MechaKaiju in Classic Mode to Unlock the Red Skin.";
			break;
		case GameConstants.SKIN_VINTAGE:		//B&W
			lockedMessage = "Destroy 2 MechaKaiju in a single Classic Mode game to Unlock the Vintage Skin.";
			break;
		case GameConstants.SKIN_RAINBOW:		//Rainbow
			lockedMessage = "Please support Example Studio and King of the Kaiju!\n\n Like us on Facebook to unlock the Rainbow Skin!";
			break;
		case GameConstants.SKIN_FROST:		//Frost - How to Unlock
			lockedMessage = "Destroy 15 MechaKaiju in Boss Gauntlet Mode game to Unlock the Frost Skin.\n\n(" + frostUnlockCount + "/15)";
			break;
		case GameConstants.SKIN_NINJA:	//Ninja - How to Unlock
			lockedMessage = "Destroy 5 Quadcopters in a single Boss Gauntlet Mode game to Unlock the Ninja Skin.";
			break;
		}
		
		//SPECIAL CASE: Rainbow Skin (Like on Facebook)
		if (skinID == GameConstants.SKIN_RAINBOW)
		{
			// The rainbow alert has a Like button that opens the Facebook page and unlocks the
			// skin in the same tap.
			locked_alt_bld = new AlertDialog.Builder(this);
			locked_alt_bld.setMessage(lockedMessage)
				.setCancelable(false)
				.setPositiveButton("Like", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						//Go to the Facebook page first:
						Intent intent = getOpenFacebookIntent(getApplicationContext());
						startActivity(intent);
						
						//Unlock the skin because they like the page
						skinsEditor.putBoolean(GameConstants.RAINBOW_UNLOCK_FLAG, true);
						// Saved before the field is set; fadeOutLockedSkinIcons then brightens the
						// icon.
						skinsEditor.commit();
						rainbowUnlocked = true;
						
						// The skins screen is still showing, so this refreshes the icon at once.
						fadeOutLockedSkinIcons();
					}
				})
				.setNegativeButton("Later", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						
						dialog.cancel();
					}
				});
		}
		else
		{
		
			// All other skins get a plain alert with one Okay button.
			locked_alt_bld = new AlertDialog.Builder(this);
			locked_alt_bld.setMessage(lockedMessage)
				.setCancelable(false)
				.setNegativeButton("Okay", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						
						dialog.cancel();
					}
				});
		}
		
		// A new dialog is created and shown on the UI thread each time, replacing lockedAlert.
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				lockedAlert = locked_alt_bld.create();
				lockedAlert.setTitle("Skin Locked!");
				lockedAlert.setIcon(R.drawable.boss_warning_icon);
				lockedAlert.show();
			}
		});
	}

}

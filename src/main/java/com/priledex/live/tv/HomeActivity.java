/*
 * Runs the app's home screen. Tiles and bottom buttons each open another screen, and the rows of a
 * side drawer open external links, a share sheet or an email draft, or close the app. A watcher on
 * a realtime database node can pop up an update dialog. onCreate sets the layout, then initialize
 * looks up the views, wires every click handler and attaches the child listener to the database
 * node, and initializeLogic reads the installed version name into app_version and styles the tiles
 * and fonts. Database events are delivered on the main thread, so they run only after onCreate
 * returns and app_version is filled in; onDestroy detaches the listener and cancels the timer.
 */
package com.priledex.live.tv;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.iid.InstanceIdResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity {
	
	/**
	 * Created with the activity and cancelled in onDestroy; after cancel the timer accepts no
	 * further tasks.
	 */
	private Timer _timer = new Timer();
	/**
	 * Handle to the app's default realtime database; db below derives its reference from it.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	private TimerTask tt;
	
	private CoordinatorLayout _coordinator;
	private AppBarLayout _app_bar;
	private Toolbar _toolbar;
	private DrawerLayout _drawer;
	private LinearLayout linear1;
	private LinearLayout linear23;
	private ScrollView vscroll1;
	private LinearLayout botton;
	private ImageView imageview23;
	private TextView textview18;
	private ImageView imageview24;
	private LinearLayout linear3;
	private LinearLayout b1;
	private LinearLayout b2;
	private LinearLayout b3;
	private LinearLayout b1212;
	private LinearLayout b4;
	private LinearLayout b5;
	private LinearLayout b6;
	private LinearLayout b7;
	private LinearLayout b8;
	private LinearLayout b9;
	private LinearLayout b10;
	private LinearLayout b011;
	private LinearLayout b11;
	private TextView textview1;
	private LinearLayout b22;
	private TextView textview3;
	private LinearLayout b33;
	private TextView textview4;
	private LinearLayout linear5;
	private TextView textview14;
	private LinearLayout b44;
	private TextView textview5;
	private LinearLayout b55;
	private TextView textview6;
	private LinearLayout b66;
	private TextView textview7;
	private LinearLayout b77;
	private TextView textview8;
	private LinearLayout b88;
	private TextView textview9;
	private LinearLayout b99;
	private TextView textview10;
	private LinearLayout b1010;
	private TextView textview11;
	private LinearLayout b1111;
	private TextView textview12;
	private LinearLayout botton1;
	private LinearLayout botton2;
	private LinearLayout linear6;
	private ImageView imageview1;
	private TextView textview15;
	private ImageView imageview2;
	private TextView textview17;
	private ImageView imageview3;
	private TextView textview16;
	
	private LinearLayout _drawer_drawrs;
	private LinearLayout _drawer_linear3;
	private LinearLayout _drawer_linear4;
	private ImageView _drawer_imageview1;
	private LinearLayout _drawer_linear_home;
	private LinearLayout _drawer_linear_11;
	private LinearLayout _drawer_linear_22;
	private LinearLayout _drawer_linear_77;
	private LinearLayout _drawer_linear_33;
	private LinearLayout _drawer_linear_44;
	private LinearLayout _drawer_linear_55;
	private LinearLayout _drawer_linear_66;
	private ImageView _drawer_home_img;
	private TextView _drawer_textview1;
	private ImageView _drawer_aboutapp_img;
	private TextView _drawer_textview2;
	private ImageView _drawer_about_img;
	private TextView _drawer_textview3;
	private ImageView _drawer_imageview2;
	private TextView _drawer_textview8;
	private ImageView _drawer_support_img;
	private TextView _drawer_textview4;
	private ImageView _drawer_rate_img;
	private TextView _drawer_textview6;
	private ImageView _drawer_other_img;
	private TextView _drawer_textview5;
	private ImageView _drawer_exit_img;
	private TextView _drawer_textview7;
	
	/**
	 * A single Intent object shared by every tile and bottom-button click; each click only swaps
	 * the target class with setClass before launching, so the same instance is reused for all of
	 * them.
	 */
	private Intent na9al = new Intent();
	private Intent i = new Intent();
	/**
	 * Shared by the drawer link rows and by _Send, which adds a subject and body extra to it;
	 * later link rows replace data and action but the extras stay on this object.
	 */
	private Intent draw = new Intent();
	/**
	 * Shared by the header link button and the update dialog's link text; each use sets action and
	 * data just before launching.
	 */
	private Intent it = new Intent();
	/**
	 * Points at one top-level node; _db_child_listener receives each of its direct children, and
	 * only the child keyed "version update" has any effect.
	 */
	private DatabaseReference db = _firebase.getReference("تحديت تطبيق");
	/**
	 * Kept in a field so that onDestroy can detach the same listener instance it attached.
	 */
	private ChildEventListener _db_child_listener;
	
	private HashMap<String, Object> UpdatifyMap = new HashMap<>();
	private OnCompleteListener mes_onCompleteListener;
	/**
	 * Filled with the share text only when the drawer share row is tapped.
	 */
	private String share = "";
	private HashMap<String, Object> mm = new HashMap<>();
	/**
	 * version and update_link are copied from the "version update" child each time onChildAdded
	 * sees it.
	 */
	private String version = "";
	private String update_link = "";
	/**
	 * Installed version name; it stays empty if the package lookup in initializeLogic fails, and
	 * then any published version counts as different.
	 */
	private String app_version = "";
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set first, because initialize looks up every view by id in it.
		setContentView(R.layout.home);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// initializeLogic styles views that initialize has already looked up, so these two calls
		// must stay in this order.
		initializeLogic();
	}
	
	/**
	 * Looks up every view of the screen and the drawer, wires all click handlers, and starts
	 * listening on the database node.
	 */
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = (AppBarLayout) findViewById(R.id._app_bar);
		_coordinator = (CoordinatorLayout) findViewById(R.id._coordinator);
		_toolbar = (Toolbar) findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		// The toolbar shows an up button, and tapping it calls onBackPressed, which here closes
		// the whole app rather than going back one screen.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		_drawer = (DrawerLayout) findViewById(R.id._drawer);
		// Links the drawer to the toolbar's navigation icon; app_name is used as both the open and
		// close accessibility text, and syncState sets the icon to match the drawer's current
		// state.
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(HomeActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
		_drawer.addDrawerListener(_toggle);
		_toggle.syncState();
		
		// Drawer views are looked up inside this panel because ids such as linear3, imageview1 and
		// textview1 exist in both the screen and the drawer layouts; scoping the lookup picks the
		// drawer's copies.
		LinearLayout _nav_view = (LinearLayout) findViewById(R.id._nav_view);
		linear23 = (LinearLayout) findViewById(R.id.linear23);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		botton = (LinearLayout) findViewById(R.id.botton);
		imageview23 = (ImageView) findViewById(R.id.imageview23);
		textview18 = (TextView) findViewById(R.id.textview18);
		imageview24 = (ImageView) findViewById(R.id.imageview24);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		b1 = (LinearLayout) findViewById(R.id.b1);
		b2 = (LinearLayout) findViewById(R.id.b2);
		b3 = (LinearLayout) findViewById(R.id.b3);
		b1212 = (LinearLayout) findViewById(R.id.b1212);
		b4 = (LinearLayout) findViewById(R.id.b4);
		b5 = (LinearLayout) findViewById(R.id.b5);
		b6 = (LinearLayout) findViewById(R.id.b6);
		b7 = (LinearLayout) findViewById(R.id.b7);
		b8 = (LinearLayout) findViewById(R.id.b8);
		b9 = (LinearLayout) findViewById(R.id.b9);
		b10 = (LinearLayout) findViewById(R.id.b10);
		b011 = (LinearLayout) findViewById(R.id.b011);
		b11 = (LinearLayout) findViewById(R.id.b11);
		textview1 = (TextView) findViewById(R.id.textview1);
		b22 = (LinearLayout) findViewById(R.id.b22);
		textview3 = (TextView) findViewById(R.id.textview3);
		b33 = (LinearLayout) findViewById(R.id.b33);
		textview4 = (TextView) findViewById(R.id.textview4);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		textview14 = (TextView) findViewById(R.id.textview14);
		b44 = (LinearLayout) findViewById(R.id.b44);
		textview5 = (TextView) findViewById(R.id.textview5);
		b55 = (LinearLayout) findViewById(R.id.b55);
		textview6 = (TextView) findViewById(R.id.textview6);
		b66 = (LinearLayout) findViewById(R.id.b66);
		textview7 = (TextView) findViewById(R.id.textview7);
		b77 = (LinearLayout) findViewById(R.id.b77);
		textview8 = (TextView) findViewById(R.id.textview8);
		b88 = (LinearLayout) findViewById(R.id.b88);
		textview9 = (TextView) findViewById(R.id.textview9);
		b99 = (LinearLayout) findViewById(R.id.b99);
		textview10 = (TextView) findViewById(R.id.textview10);
		b1010 = (LinearLayout) findViewById(R.id.b1010);
		textview11 = (TextView) findViewById(R.id.textview11);
		b1111 = (LinearLayout) findViewById(R.id.b1111);
		textview12 = (TextView) findViewById(R.id.textview12);
		botton1 = (LinearLayout) findViewById(R.id.botton1);
		botton2 = (LinearLayout) findViewById(R.id.botton2);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		textview15 = (TextView) findViewById(R.id.textview15);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		textview17 = (TextView) findViewById(R.id.textview17);
		imageview3 = (ImageView) findViewById(R.id.imageview3);
		textview16 = (TextView) findViewById(R.id.textview16);
		
		_drawer_drawrs = (LinearLayout) _nav_view.findViewById(R.id.drawrs);
		_drawer_linear3 = (LinearLayout) _nav_view.findViewById(R.id.linear3);
		_drawer_linear4 = (LinearLayout) _nav_view.findViewById(R.id.linear4);
		_drawer_imageview1 = (ImageView) _nav_view.findViewById(R.id.imageview1);
		_drawer_linear_home = (LinearLayout) _nav_view.findViewById(R.id.linear_home);
		_drawer_linear_11 = (LinearLayout) _nav_view.findViewById(R.id.linear_11);
		_drawer_linear_22 = (LinearLayout) _nav_view.findViewById(R.id.linear_22);
		_drawer_linear_77 = (LinearLayout) _nav_view.findViewById(R.id.linear_77);
		_drawer_linear_33 = (LinearLayout) _nav_view.findViewById(R.id.linear_33);
		_drawer_linear_44 = (LinearLayout) _nav_view.findViewById(R.id.linear_44);
		_drawer_linear_55 = (LinearLayout) _nav_view.findViewById(R.id.linear_55);
		_drawer_linear_66 = (LinearLayout) _nav_view.findViewById(R.id.linear_66);
		_drawer_home_img = (ImageView) _nav_view.findViewById(R.id.home_img);
		_drawer_textview1 = (TextView) _nav_view.findViewById(R.id.textview1);
		_drawer_aboutapp_img = (ImageView) _nav_view.findViewById(R.id.aboutapp_img);
		_drawer_textview2 = (TextView) _nav_view.findViewById(R.id.textview2);
		_drawer_about_img = (ImageView) _nav_view.findViewById(R.id.about_img);
		_drawer_textview3 = (TextView) _nav_view.findViewById(R.id.textview3);
		_drawer_imageview2 = (ImageView) _nav_view.findViewById(R.id.imageview2);
		_drawer_textview8 = (TextView) _nav_view.findViewById(R.id.textview8);
		_drawer_support_img = (ImageView) _nav_view.findViewById(R.id.support_img);
		_drawer_textview4 = (TextView) _nav_view.findViewById(R.id.textview4);
		_drawer_rate_img = (ImageView) _nav_view.findViewById(R.id.rate_img);
		_drawer_textview6 = (TextView) _nav_view.findViewById(R.id.textview6);
		_drawer_other_img = (ImageView) _nav_view.findViewById(R.id.other_img);
		_drawer_textview5 = (TextView) _nav_view.findViewById(R.id.textview5);
		_drawer_exit_img = (ImageView) _nav_view.findViewById(R.id.exit_img);
		_drawer_textview7 = (TextView) _nav_view.findViewById(R.id.textview7);
		
		// Opens the drawer from the start edge; the toolbar is hidden in initializeLogic, so this
		// image is the visible way to open it.
		imageview23.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_drawer.openDrawer(GravityCompat.START);
				}
			});
		
		// Hands the link to whatever app handles ACTION_VIEW for it.
		imageview24.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					it.setAction(Intent.ACTION_VIEW);
					it.setData(Uri.parse("https://video.example/channel"));
					startActivity(it);
				}
			});
		
		// Each tile maps to one screen: b11 to Main1Activity, b22 to Main2Activity, and so on up
		// to b1111 to Main11Activity, all launched with the shared na9al intent.
		b11.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					na9al.setClass(getApplicationContext(), Main1Activity.class);
					startActivity(na9al);
				}
			});
		
		b22.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					na9al.setClass(getApplicationContext(), Main2Activity.class);
					startActivity(na9al);
				}
			});
		
		b33.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					na9al.setClass(getApplicationContext(), Main3Activity.class);
					startActivity(na9al);
				}
			});
		
		// The handler sits on the text view, not on its container linear5, so taps on linear5 that
		// fall outside the text do not open Main13Activity.
		textview14.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					na9al.setClass(getApplicationContext(), Main13Activity.class);
					startActivity(na9al);
				}
			});
		
		b44.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					na9al.setClass(getApplicationContext(), Main4Activity.class);
					startActivity(na9al);
				}
			});
		
		b55.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					na9al.setClass(getApplicationContext(), Main5Activity.class);
					startActivity(na9al);
				}
			});
		
		b66.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					na9al.setClass(getApplicationContext(), Main6Activity.class);
					startActivity(na9al);
				}
			});
		
		b77.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					na9al.setClass(getApplicationContext(), Main7Activity.class);
					startActivity(na9al);
				}
			});
		
		b88.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					na9al.setClass(getApplicationContext(), Main8Activity.class);
					startActivity(na9al);
				}
			});
		
		b99.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					na9al.setClass(getApplicationContext(), Main9Activity.class);
					startActivity(na9al);
				}
			});
		
		b1010.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					na9al.setClass(getApplicationContext(), Main10Activity.class);
					startActivity(na9al);
				}
			});
		
		b1111.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					na9al.setClass(getApplicationContext(), Main11Activity.class);
					startActivity(na9al);
				}
			});
		
		botton1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					
				}
			});
		
		botton2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					na9al.setClass(getApplicationContext(), Main12Activity.class);
					startActivity(na9al);
				}
			});
		
		// Opens TodaymatshActivity, again through the shared na9al intent.
		linear6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					na9al.setClass(getApplicationContext(), TodaymatshActivity.class);
					startActivity(na9al);
				}
			});
		
		mes_onCompleteListener = new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(Task<InstanceIdResult> task) {
				final boolean _success = task.isSuccessful();
				final String _token = task.getResult().getToken();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		// Firebase calls onChildAdded once for every child already under the node when the
		// listener is attached, and again for each child added later. The update check therefore
		// runs every time this activity is created.
		_db_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _dataSnapshot, String _previousChildName) {
				// The anonymous subclass keeps the generic type at runtime so that getValue can
				// turn the child into a map of field names to values.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _dataSnapshot.getKey();
				final HashMap<String, Object> map = _dataSnapshot.getValue(_ind);
				// Only this child is read, and it must carry both a "version" and a "link" field.
				if (_childKey.equals("version update")) {
					version = map.get("version").toString();
					update_link = map.get("link").toString();
					// Plain string equality: with "1.2" installed, a published "1.3" shows the
					// dialog, a published "1.2" shows nothing, and a published "1.2.0" also shows
					// it because the strings differ.
					if (!version.equals(app_version)) {
						// Shows the update dialog when the published version differs from the installed one
						AlertDialog updateDialog = new AlertDialog.Builder(HomeActivity.this).create();
						// Inflated with no parent, so layout params on the dialog layout's root
						// are not applied.
						View convertView = getLayoutInflater().inflate(R.layout.dialog, null);
						updateDialog.setView(convertView);
						// The title feature has to be requested before show adds the content to
						// the window.
						updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						// A transparent window background leaves only the rounded drawables below
						// visible.
						updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						LinearLayout linear1 = (LinearLayout) convertView.findViewById(R.id.linear1);
						LinearLayout linear2 = (LinearLayout) convertView.findViewById(R.id.linear2);
						// The inner box gets a filled background with a 10 px corner radius and a
						// 3 px white border.
						GradientDrawable linear2Background = new GradientDrawable(); linear2Background.setColor(0xFFA80001); linear2Background.setCornerRadius(10); linear2Background.setStroke(3, Color.WHITE); linear2.setBackground(linear2Background);
						TextView textview3 = (TextView) convertView.findViewById(R.id.textview3);
						TextView textview4 = (TextView) convertView.findViewById(R.id.textview4);
						TextView textview1 = (TextView) convertView.findViewById(R.id.textview1);
						ImageView imageview1 = (ImageView) convertView.findViewById(R.id.imageview1);
						GradientDrawable linear1Background = new GradientDrawable();
						linear1Background.setColor(Color.WHITE);
						linear1Background.setCornerRadius(50);
						linear1.setBackground(linear1Background);
						// Raises the image by 5 px so it casts a shadow over the white box.
						imageview1.setElevation(5);
						
						updateDialog.show();
						textview3.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/alfont.ttf"));
						textview4.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/alfont.ttf"));
						textview1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/poppins.ttf"));
						
						// Only this text view reacts to taps. It reads update_link at tap time and
						// opens it, and the dialog itself stays open.
						textview3.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								it.setAction(Intent.ACTION_VIEW);
								it.setData(Uri.parse(update_link));
								startActivity(it);
							}
						});
					}
					}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _dataSnapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _dataSnapshot.getKey();
				final HashMap<String, Object> map = _dataSnapshot.getValue(_ind);
			}
			
			@Override
			public void onChildMoved(DataSnapshot _dataSnapshot, String _previousChildName) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _dataSnapshot) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _dataSnapshot.getKey();
				final HashMap<String, Object> map = _dataSnapshot.getValue(_ind);
			}
			
			@Override
			public void onCancelled(DatabaseError _databaseError) {
				final int _errorCode = _databaseError.getCode();
				final String _errorMessage = _databaseError.getMessage();
				
			}
		};
		// Attaching the listener starts delivery of the existing children; onDestroy removes it
		// again.
		db.addChildEventListener(_db_child_listener);
		
		// Giving the panel a click handler makes it clickable, so taps on empty drawer space are
		// consumed instead of reaching the views behind it.
		_drawer_drawrs.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					
				}
			});
		
		// Each link row sets data and action on the shared draw intent, launches it, and then
		// closes the drawer so it is shut when the user comes back.
		_drawer_linear_11.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					draw.setData(Uri.parse("https://social.example/profile"));
					draw.setAction(Intent.ACTION_VIEW);
					startActivity(draw);
					_drawer.closeDrawer(GravityCompat.START);
				}
			});
		
		_drawer_linear_22.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					draw.setData(Uri.parse("https://photos.example/profile"));
					draw.setAction(Intent.ACTION_VIEW);
					startActivity(draw);
					_drawer.closeDrawer(GravityCompat.START);
				}
			});
		
		_drawer_linear_77.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					draw.setData(Uri.parse("https://chat.example/join"));
					draw.setAction(Intent.ACTION_VIEW);
					startActivity(draw);
					_drawer.closeDrawer(GravityCompat.START);
				}
			});
		
		_drawer_linear_33.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					draw.setData(Uri.parse("https://video.example/channel"));
					draw.setAction(Intent.ACTION_VIEW);
					startActivity(draw);
					_drawer.closeDrawer(GravityCompat.START);
				}
			});
		
		_drawer_linear_44.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					
					// The text is built from literals on each tap.
					share = " تحميل الان هذا التطبيق رائع لمشاهدة جميع المباريات والتلفزيون مجانا في هاتفك تنزيله الآن: \nSTREAM VIEWER\nhttps://www.viewer.example";
					// This local i hides the field of the same name; the share uses a fresh
					// ACTION_SEND intent of type text/plain.
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(Intent.EXTRA_TEXT, share);
					// createChooser makes the system show the app picker every time, even if the
					// user has set a default.
					startActivity(Intent.createChooser(i, "share\u00a0using"));
					
					
				}
			});
		
		_drawer_linear_55.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Opens a mail draft to the fixed address with subject "feedback" and an empty
					// body, reusing the shared draw intent.
					_Send(draw, "contact@app.example", "feedback", "");
				}
			});
		
		_drawer_linear_66.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Ends this activity and every activity below it in the task that shares its
					// affinity.
					finishAffinity();
				}
			});
	}
	
	/**
	 * Reads the installed version name and applies backgrounds and fonts to views that initialize
	 * has already looked up.
	 */
	private void initializeLogic() {
		PackageManager pm = getPackageManager();
		
		
		
		
		// Looks up this app's own package by its literal name. If the lookup throws
		// NameNotFoundException, it is swallowed and app_version stays empty.
		try {PackageInfo info = pm.getPackageInfo("com.priledex.live.tv", PackageManager.GET_ACTIVITIES);app_version=info.versionName;
		}catch(PackageManager.NameNotFoundException e) {
		}
		
		
		LinearLayout _nav_view = (LinearLayout) findViewById(R.id._nav_view);
		// The toolbar is hidden, but the drawer toggle wired to it in initialize stays attached.
		_toolbar.setVisibility(View.GONE);
		// Clears the drawer panel's background so that only its child views are drawn.
		_nav_view.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Each tile gets its own GradientDrawable with a white fill, 10 px corners and an 8 px
		// border, because a drawable keeps the bounds of one view at a time. The same recipe
		// repeats for every tile and for linear5.
		GradientDrawable b11Background = new GradientDrawable(); b11Background.setColor(Color.WHITE); b11Background.setCornerRadius(10); b11Background.setStroke(8, 0xFFA80001); b11.setBackground(b11Background);
		
		GradientDrawable b22Background = new GradientDrawable(); b22Background.setColor(Color.WHITE); b22Background.setCornerRadius(10); b22Background.setStroke(8, 0xFFA80001); b22.setBackground(b22Background);
		
		GradientDrawable b33Background = new GradientDrawable(); b33Background.setColor(Color.WHITE); b33Background.setCornerRadius(10); b33Background.setStroke(8, 0xFFA80001); b33.setBackground(b33Background);
		
		GradientDrawable b44Background = new GradientDrawable(); b44Background.setColor(Color.WHITE); b44Background.setCornerRadius(10); b44Background.setStroke(8, 0xFFA80001); b44.setBackground(b44Background);
		
		GradientDrawable b55Background = new GradientDrawable(); b55Background.setColor(Color.WHITE); b55Background.setCornerRadius(10); b55Background.setStroke(8, 0xFFA80001); b55.setBackground(b55Background);
		
		GradientDrawable b66Background = new GradientDrawable(); b66Background.setColor(Color.WHITE); b66Background.setCornerRadius(10); b66Background.setStroke(8, 0xFFA80001); b66.setBackground(b66Background);
		
		GradientDrawable b77Background = new GradientDrawable(); b77Background.setColor(Color.WHITE); b77Background.setCornerRadius(10); b77Background.setStroke(8, 0xFFA80001); b77.setBackground(b77Background);
		
		GradientDrawable b88Background = new GradientDrawable(); b88Background.setColor(Color.WHITE); b88Background.setCornerRadius(10); b88Background.setStroke(8, 0xFFA80001); b88.setBackground(b88Background);
		
		GradientDrawable b99Background = new GradientDrawable(); b99Background.setColor(Color.WHITE); b99Background.setCornerRadius(10); b99Background.setStroke(8, 0xFFA80001); b99.setBackground(b99Background);
		
		GradientDrawable b1010Background = new GradientDrawable(); b1010Background.setColor(Color.WHITE); b1010Background.setCornerRadius(10); b1010Background.setStroke(8, 0xFFA80001); b1010.setBackground(b1010Background);
		
		GradientDrawable b1111Background = new GradientDrawable(); b1111Background.setColor(Color.WHITE); b1111Background.setCornerRadius(10); b1111Background.setStroke(8, 0xFFA80001); b1111.setBackground(b1111Background);
		
		GradientDrawable linear5Background = new GradientDrawable(); linear5Background.setColor(Color.WHITE); linear5Background.setCornerRadius(10); linear5Background.setStroke(8, 0xFFA80001); linear5.setBackground(linear5Background);
		
		// Bottom labels and textview12 use alfont, and the tile labels and textview14 use shary;
		// each createFromAsset call loads the font file from the assets.
		textview15.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/alfont.ttf"), Typeface.NORMAL);
		textview16.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/alfont.ttf"), Typeface.NORMAL);
		textview17.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/alfont.ttf"), Typeface.NORMAL);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shary.ttf"), Typeface.NORMAL);
		textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shary.ttf"), Typeface.NORMAL);
		textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shary.ttf"), Typeface.NORMAL);
		textview5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shary.ttf"), Typeface.NORMAL);
		textview6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shary.ttf"), Typeface.NORMAL);
		textview7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shary.ttf"), Typeface.NORMAL);
		textview8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shary.ttf"), Typeface.NORMAL);
		textview9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shary.ttf"), Typeface.NORMAL);
		textview10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shary.ttf"), Typeface.NORMAL);
		textview11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shary.ttf"), Typeface.NORMAL);
		textview12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/alfont.ttf"), Typeface.NORMAL);
		textview14.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shary.ttf"), Typeface.NORMAL);
	}
	/**
	 * Passes results straight to the superclass; this screen does not start any activity for a
	 * result.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Removing the same listener instance stops database callbacks from reaching a destroyed
	 * activity, and cancelling the timer ends its thread.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.removeChildEventListener(_db_child_listener);
		_timer.cancel();
	}
	
	/**
	 * Both the back key and the toolbar's up button land here and close the app instead of popping
	 * one screen.
	 */
	@Override
	public void onBackPressed() {
		finishAffinity();
	}
	/**
	 * Turns the passed intent into an ACTION_VIEW on a mailto URI, e.g. "mailto:" plus the
	 * address, adds the subject and body as extras, and launches it. The caller's intent object is
	 * changed in place and keeps these settings afterwards.
	 */
	public void _Send (final Intent _intent, final String _ema, final String _sub, final String _tex) {
		_intent.setAction(Intent.ACTION_VIEW);
		_intent.setData(Uri.parse("mailto:".concat(_ema)));
		_intent.putExtra(Intent.EXTRA_SUBJECT, _sub);
		_intent.putExtra(Intent.EXTRA_TEXT, _tex);
		startActivity(_intent);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills a two-element array with x and then y, measured from the
		// window's top-left corner in pixels.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		// Same lookup as getLocationX, returning the second element, the y coordinate.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The sparse array can hold false entries for items that were unchecked, so only keys
			// whose value is true are collected, each as a double.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels for the current screen density; at density 2.0, 16 dp becomes 32.0
		// px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Read from the current display metrics, so the value swaps with the height when the
		// device rotates.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}

/*
 * Shows the locally stored complaint tickets in a list, lets the user filter them and pulls fresh
 * ones from a remote service. arrayListAll holds every row read from DatabaseClass and is the
 * source for every filter. The text watcher and search() build filteredList from it according to
 * whichever of five radio buttons is checked, then show it through a new adapter with its count in
 * row, while onResume, all() and the sync task's onPostExecute put the full list back. A search
 * panel slides open and shut through height animators, and logout calls deleteAllData and
 * logoutUser before returning to LoginActivity.
 */
package main.corporateserve.yashvirsingh.corporateserve;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import main.corporateserve.yashvirsingh.alldata.UpdateComplaintDataCollection;
import main.corporateserve.yashvirsingh.database.DatabaseClass;
import main.corporateserve.yashvirsingh.sessions.SessionManager;
import main.corporateserve.yashvirsingh.webservice.GetUpdateComplaint;

public class TicketListViewFirst extends ActionBarActivity {
	DatabaseClass _sqlLite;
	TextView row;
	ListView listView;
	ListScreenAdapter boardAdapter;
	/**
	 * Result of the latest filter run; it is replaced with a new list on each run rather than
	 * cleared, so a list already handed to an adapter is never changed under it.
	 */
	private ArrayList<UpdateComplaintDataCollection> filteredList = new ArrayList<UpdateComplaintDataCollection>();
	/**
	 * Every complaint row read from the database; each filter reads from it, and onResume and the
	 * sync task replace it with a fresh read.
	 */
	ArrayList<UpdateComplaintDataCollection> arrayListAll = new ArrayList<UpdateComplaintDataCollection>();
	RadioButton RadioTicketID;
	RadioButton RadioCustomercode;
	RadioButton RadioCustomername;
	RadioButton RadioCallStatus;
	RadioButton Assign;
	EditText _searchEditBox;
	/**
	 * Flag that searchShowButton flips; onCreate sets it to true so the first call expands the
	 * panel.
	 */
	private boolean mExpandOnShowButton;
	/**
	 * Expand animator from 0 to the panel's measured height; it stays null until the pre-draw
	 * listener in onCreate has run, and expand() starts it.
	 */
	ValueAnimator mAnimator;
	Context _context;
	SessionManager _sessionManager;
	TextView time;
	/**
	 * The search panel that expand() and collapse() slide open and shut by animating its layout
	 * height.
	 */
	RelativeLayout relativeLayout1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket_list_view_first);
		_context = TicketListViewFirst.this;
		_sqlLite = new DatabaseClass(_context);
		relativeLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
		_sqlLite.deleteMaster();
		_sessionManager = new SessionManager(getApplicationContext());
		_searchEditBox = (EditText) findViewById(R.id.searchData);
		time = (TextView) findViewById(R.id.textView1);
		// The label shows the time this screen was created, taken from the device clock; a sync
		// does not change it.
		SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyy HH:mm");
		String format = s.format(Calendar.getInstance().getTime());
		time.setText("Last Sync : "+format);
		// These rows are read again in onResume, which the lifecycle runs right after onCreate.
		arrayListAll = _sqlLite.getAllUpdateComplein();
		row = (TextView) findViewById(R.id.row);
		mExpandOnShowButton = true;
		relativeLayout1.setVisibility(View.GONE);
		// The panel is measured in a pre-draw callback, since views have no size before layout.
		// With both specs UNSPECIFIED the panel reports the height its content wants, and that
		// height becomes the end value of the expand animator. The listener removes itself first,
		// so measuring and building the animator happen once only.
		relativeLayout1.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {

						relativeLayout1.getViewTreeObserver()
								.removeOnPreDrawListener(this);
						// Visibility is set to GONE again so the panel stays hidden until expand()
						// makes it visible.
						relativeLayout1.setVisibility(View.GONE);

						final int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
								View.MeasureSpec.UNSPECIFIED);
						final int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
								View.MeasureSpec.UNSPECIFIED);
						relativeLayout1.measure(widthSpec, heightSpec);

						mAnimator = TicketListViewFirst.this.slideAnimator(0,
								relativeLayout1.getMeasuredHeight());
						return true;
					}
				});
		row.setText("Total Complaint  Count : " + arrayListAll.size());
		listView = (ListView) findViewById(R.id.listView1);
		boardAdapter = new ListScreenAdapter(this, R.layout.listrow,
				arrayListAll);
		listView.setAdapter(boardAdapter);
		RadioTicketID = (RadioButton) findViewById(R.id.radioTicketID);
		RadioCustomercode = (RadioButton) findViewById(R.id.radioCustomerCode);
		RadioCustomername = (RadioButton) findViewById(R.id.radioCustomerName);
		RadioCallStatus = (RadioButton) findViewById(R.id.radioCallStatus);
		Assign = (RadioButton) findViewById(R.id.CS00001);

		// Each of these listeners unchecks the other four buttons when its own button becomes
		// checked, so at most one search mode is checked at a time. A button being unchecked
		// touches no other, so the unchecked button cannot undo the new choice.
		Assign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (!isChecked) return;
				RadioCustomercode.setChecked(false);
				RadioCustomername.setChecked(false);
				RadioCallStatus.setChecked(false);
				RadioTicketID.setChecked(false);

			}
		});

		
		
		RadioTicketID.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (!isChecked) return;
				
				Assign.setChecked(false);
				RadioCustomercode.setChecked(false);
				RadioCustomername.setChecked(false);
				RadioCallStatus.setChecked(false);

			}
		});

		RadioCustomercode
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (!isChecked) return;
						RadioTicketID.setChecked(false);
						Assign.setChecked(false);
						RadioCustomername.setChecked(false);
						RadioCallStatus.setChecked(false);
					}
				});

		RadioCustomername
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (!isChecked) return;
						RadioTicketID.setChecked(false);
						RadioCustomercode.setChecked(false);
						Assign.setChecked(false);
						RadioCallStatus.setChecked(false);
					}
				});

		RadioCallStatus
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (!isChecked) return;
						RadioTicketID.setChecked(false);
						RadioCustomercode.setChecked(false);
						RadioCustomername.setChecked(false);
						Assign.setChecked(false);
					}
				});

		// The ticket ID is read from the clicked row's own TicketID view rather than from a list
		// by position, so it matches whichever adapter is shown, filtered or not. It goes to
		// SubmitInfo under the key name.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				TextView tv1 = (TextView) view.findViewById(R.id.TicketID);
				Intent intent = new Intent(getApplicationContext(), SubmitInfo.class);
				intent.putExtra("name", tv1.getText());
				startActivity(intent);

			}
		});
		_searchEditBox.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,
					int arg3) {

				// The query length is compared with each field's length below; a field shorter
				// than the query cannot contain it, so it is skipped. An empty query matches every
				// row, since every string contains the empty string.
				int textcount = _searchEditBox.getText().toString().length();

				// The filtered list is rebuilt from scratch on every keystroke and always drawn
				// from arrayListAll, never from the previous result. If no mode is checked, it is
				// simply left empty. It is a new list, so the one that the shown adapter holds
				// stays as it is.
				filteredList = new ArrayList<UpdateComplaintDataCollection>();

				// Matching is a case-insensitive substring test. With query 12, ticket TK123
				// becomes tk123, which contains 12, so it is kept, while TK045 is dropped.
				if (RadioTicketID.isChecked()) {
					for (int i = 0; i < arrayListAll.size(); i++) {
						String name = arrayListAll.get(i).getTicketID();

						if (textcount <= name.length()) {
							if (name.toLowerCase().contains(
									_searchEditBox.getText().toString()
											.toLowerCase())) {
								filteredList.add(arrayListAll.get(i));
							}
						}
					}
					// A new adapter is made for the filtered rows. This local variable shadows the
					// field, so the field keeps the adapter set in onCreate.
					ListScreenAdapter boardAdapter = new ListScreenAdapter(
							TicketListViewFirst.this, R.layout.listrow,
							filteredList);
					listView.setAdapter(boardAdapter);
					row.setText("Total Complaint  Count : "
							+ filteredList.size());
				} else if (RadioCustomercode.isChecked()) {
					for (int i = 0; i < arrayListAll.size(); i++) {
						String name = arrayListAll.get(i).getCustomerNo();

						if (textcount <= name.length()) {
							if (name.toLowerCase().contains(
									_searchEditBox.getText().toString()
											.toLowerCase())) {
								filteredList.add(arrayListAll.get(i));
							}
						}
					}
					ListScreenAdapter boardAdapter = new ListScreenAdapter(
							TicketListViewFirst.this, R.layout.listrow,
							filteredList);
					listView.setAdapter(boardAdapter);
					row.setText("Total Complaint Count : " + filteredList.size());
				} else if (RadioCustomername.isChecked()) {
					for (int i = 0; i < arrayListAll.size(); i++) {
						String name = arrayListAll.get(i).getName();

						if (textcount <= name.length()) {
							if (name.toLowerCase().contains(
									_searchEditBox.getText().toString()
											.toLowerCase())) {
								filteredList.add(arrayListAll.get(i));
							}
						}
					}
					ListScreenAdapter boardAdapter = new ListScreenAdapter(
							TicketListViewFirst.this, R.layout.listrow,
							filteredList);
					listView.setAdapter(boardAdapter);
					row.setText("Total Complaint Count : " + filteredList.size());
				} else if (RadioCallStatus.isChecked()) {
					for (int i = 0; i < arrayListAll.size(); i++) {
						String name = arrayListAll.get(i).getStatus();

						if (textcount <= name.length()) {
							if (name.toLowerCase().contains(
									_searchEditBox.getText().toString()
											.toLowerCase())) {
								filteredList.add(arrayListAll.get(i));
							}
						}
					}
					ListScreenAdapter boardAdapter = new ListScreenAdapter(
							TicketListViewFirst.this, R.layout.listrow,
							filteredList);
					listView.setAdapter(boardAdapter);
					row.setText("Total Complaint Count : "
							+ filteredList.size());
				} else if (Assign.isChecked()) {

				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});

		// The soft keyboard stays hidden when the screen opens, even though the search box is on
		// it.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * Unchecks every search mode but leaves the list and count as they are. Until a mode is
	 * checked again, typing and search() change nothing on screen.
	 */
	public void showAllRecord(View view) {
		RadioCallStatus.setChecked(false);
		RadioTicketID.setChecked(false);
		RadioCustomercode.setChecked(false);
		RadioCustomername.setChecked(false);
		Assign.setChecked(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_ticket_list_view_first, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Whichever item is chosen, the return value comes from the superclass.
		if (id == R.id.logout) {

			LogOut("Are you sure you want to logout?");

		} else if (id == R.id.search) {

			// The panel's visibility decides the toggle. collapse() sets it to GONE only when its
			// animation ends, so a press during a collapse sees VISIBLE and starts another
			// collapse from the current height.
			if (relativeLayout1.getVisibility() == View.GONE) {
				expand();

			} else {
				collapse();

			}
		}
		else if(id==R.id.sync)
		{
			// A new task object is needed for each sync, as an AsyncTask instance runs only once.
			new CallUpdateComplainti().execute();
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Only every other call expands the panel. The call in between only flips the flag back and
	 * leaves the panel as it is, since nothing here collapses it.
	 */
	public void searchShowButton(View view) {

		if (mExpandOnShowButton) {

			expand();
			mExpandOnShowButton = false;
		} else {

			mExpandOnShowButton = true;
		}
	}

	/**
	 * Builds an animator that steps the height from start to end. On each frame it writes the
	 * value into the panel's layout params and sets them back, which asks for a new layout at that
	 * height. expand uses it with 0 as the start and collapse with 0 as the end.
	 */
	private ValueAnimator slideAnimator(int start, int end) {

		ValueAnimator animator = ValueAnimator.ofInt(start, end);

		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				// Update Height
				int value = (Integer) valueAnimator.getAnimatedValue();

				ViewGroup.LayoutParams layoutParams = relativeLayout1
						.getLayoutParams();
				layoutParams.height = value;
				relativeLayout1.setLayoutParams(layoutParams);
			}
		});
		return animator;
	}

	/**
	 * Visibility is set first so the growing height is drawn. Each start of the shared animator
	 * runs it again from 0 to the measured height.
	 */
	private void expand() {
		relativeLayout1.setVisibility(View.VISIBLE);
		mAnimator.start();
	}

	private void collapse() {
		// Collapse starts from the panel's current height rather than the measured one, so it
		// works from any height. This local animator shadows the field and is built afresh each
		// time, which leaves the expand animator unchanged.
		int finalHeight = relativeLayout1.getHeight();
		ValueAnimator mAnimator = slideAnimator(finalHeight, 0);

		mAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationEnd(Animator animator) {
				// The panel becomes GONE only at the end. The layout height left at 0 is set again
				// by the next expand, which animates up from 0.
				relativeLayout1.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationCancel(Animator animator) {
			}

			@Override
			public void onAnimationRepeat(Animator animator) {
			}

			@Override
			public void onAnimationStart(Animator animator) {
			}
		});

		mAnimator.start();
	}

	/**
	 * Runs the same filtering as the text watcher on demand, but checks Assign mode first. At most
	 * one mode is checked, so the order decides nothing. If none is checked, filteredList is
	 * emptied but nothing on screen changes.
	 */
	public void search(View view) {

		filteredList = new ArrayList<UpdateComplaintDataCollection>();

		if (Assign.isChecked()) {

			for (int i = 0; i < arrayListAll.size(); i++) {
				String name = arrayListAll.get(i).getStatus();
				// Assign mode ignores the search box and looks for assign in the status, in any
				// case. Assigned and Reassigned are kept and Open is not; statuses shorter than 5
				// characters are skipped.
				int textcount = 5;
				if (textcount <= name.length()) {
					if (name.toLowerCase().contains("assign")) {
						filteredList.add(arrayListAll.get(i));
					}
				}
			}
			ListScreenAdapter boardAdapter = new ListScreenAdapter(
					TicketListViewFirst.this, R.layout.listrow, filteredList);
			listView.setAdapter(boardAdapter);
			row.setText("Total Complaint Count : " + filteredList.size());
		}
		else if (RadioTicketID.isChecked()) {
			// The query length is read once, but the loop below reads the query text again for
			// each row.
			int textcount = _searchEditBox.getText().toString().length();
			for (int i = 0; i < arrayListAll.size(); i++) {
				String name = arrayListAll.get(i).getTicketID();

				if (textcount <= name.length()) {
					if (name.toLowerCase().contains(
							_searchEditBox.getText().toString().toLowerCase())) {
						filteredList.add(arrayListAll.get(i));
					}
				}
			}
			ListScreenAdapter boardAdapter = new ListScreenAdapter(
					TicketListViewFirst.this, R.layout.listrow, filteredList);
			listView.setAdapter(boardAdapter);
			row.setText("Total Complaint Count : " + filteredList.size());
		}

		else if (RadioCustomercode.isChecked()) {

			int textcount = _searchEditBox.getText().toString().length();
			for (int i = 0; i < arrayListAll.size(); i++) {
				String name = arrayListAll.get(i).getCustomerNo();

				if (textcount <= name.length()) {
					if (name.toLowerCase().contains(
							_searchEditBox.getText().toString().toLowerCase())) {
						filteredList.add(arrayListAll.get(i));
					}
				}
			}
			ListScreenAdapter boardAdapter = new ListScreenAdapter(
					TicketListViewFirst.this, R.layout.listrow, filteredList);
			listView.setAdapter(boardAdapter);
			row.setText("Total Complaint Count : " + filteredList.size());
		} else if (RadioCustomername.isChecked()) {

			int textcount = _searchEditBox.getText().toString().length();
			for (int i = 0; i < arrayListAll.size(); i++) {
				String name = arrayListAll.get(i).getName();

				if (textcount <= name.length()) {
					if (name.toLowerCase().contains(
							_searchEditBox.getText().toString().toLowerCase())) {
						filteredList.add(arrayListAll.get(i));
					}
				}
			}
			ListScreenAdapter boardAdapter = new ListScreenAdapter(
					TicketListViewFirst.this, R.layout.listrow, filteredList);
			listView.setAdapter(boardAdapter);
			row.setText("Total Complaint Count : " + filteredList.size());
		} else if (RadioCallStatus.isChecked()) {

			int textcount = _searchEditBox.getText().toString().length();
			for (int i = 0; i < arrayListAll.size(); i++) {
				String name = arrayListAll.get(i).getStatus();

				if (textcount <= name.length()) {
					if (name.toLowerCase().contains(
							_searchEditBox.getText().toString().toLowerCase())) {
						filteredList.add(arrayListAll.get(i));
					}
				}
			}
			ListScreenAdapter boardAdapter = new ListScreenAdapter(
					TicketListViewFirst.this, R.layout.listrow, filteredList);
			listView.setAdapter(boardAdapter);
			row.setText("Total Complaint Count : " + filteredList.size());
		}
	}

	/**
	 * Puts every row back with a fresh adapter and its count, but leaves the checked mode and the
	 * search text as they are.
	 */
	public void all(View view) {


		ListScreenAdapter boardAdapter = new ListScreenAdapter(
				TicketListViewFirst.this, R.layout.listrow, arrayListAll);
		listView.setAdapter(boardAdapter);
		row.setText("Total Complaint Count : " + arrayListAll.size());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The old list is cleared before the field points at a fresh read, and a new adapter
		// replaces any filtered view. Coming back to this screen therefore always shows all rows
		// with their count.
		arrayListAll.clear();
		arrayListAll = _sqlLite.getAllUpdateComplein();
		listView.setAdapter(new ListScreenAdapter(this, R.layout.listrow,
				arrayListAll));
		row.setText("Total Complaint Count : " + arrayListAll.size());
	}
	 /**
	  * Fetches complaints from the remote service off the main thread and stores each one in the
	  * local database, then reloads the list. Views are touched only in onPreExecute and
	  * onPostExecute, which run on the main thread.
	  */
	 class CallUpdateComplainti extends

			AsyncTask<Void, Void, Void> {
		ProgressDialog _progress = null;
		private ArrayList<UpdateComplaintDataCollection> updateComplaintiArrayList;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			_progress = new ProgressDialog(TicketListViewFirst.this);
			// The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
			_progress.setCancelable(false);
			_progress.setMessage("Please wait");
			_progress.show();

			updateComplaintiArrayList = new ArrayList<UpdateComplaintDataCollection>();

		}

		@Override
		protected Void doInBackground(Void... params) {
			final TelephonyManager tm = (TelephonyManager) TicketListViewFirst.this
					.getSystemService(Context.TELEPHONY_SERVICE);

			// The request carries the device ID and the session's Engineer value along with the
			// two fixed strings below.
			String deviceId = tm.getDeviceId();

			HashMap<String, String> user = _sessionManager.getUserDetails();

			String engineer = user.get("Engineer");

			GetUpdateComplaint getUpdateComplaint = new GetUpdateComplaint();
			String action="AsgCodePar";
			String Deltaquery="Complete";
			updateComplaintiArrayList = getUpdateComplaint.remotereq(action,Deltaquery,deviceId, engineer);

			// Each returned record is inserted field by field, and the arguments must stay in the
			// insert method's parameter order. An empty result inserts nothing, and onPostExecute
			// still reloads the list.
			if (updateComplaintiArrayList.size() > 0) {
				int sizingArray = updateComplaintiArrayList.size();
				for (int i = 0; i < sizingArray; i++) {

					_sqlLite.inserUpdateComplaintDelta(
							updateComplaintiArrayList.get(i).getTicketID(),
							updateComplaintiArrayList.get(i).getCustomerNo(),
							updateComplaintiArrayList.get(i).getDate(),
							updateComplaintiArrayList.get(i).getName(),
							updateComplaintiArrayList.get(i).getAddress(),
							updateComplaintiArrayList.get(i).getCity(),
							updateComplaintiArrayList.get(i).getKC(),
							updateComplaintiArrayList.get(i).getETECs(),
							updateComplaintiArrayList.get(i)
									.getContatePerson(),
							updateComplaintiArrayList.get(i).getContactNo(),
							updateComplaintiArrayList.get(i).getCategory(),
							updateComplaintiArrayList.get(i).getSubCategory(),
							updateComplaintiArrayList.get(i).getProblem(),
							updateComplaintiArrayList.get(i).getMake(),
							updateComplaintiArrayList.get(i).getModel(),
							updateComplaintiArrayList.get(i).getStatus(),
							updateComplaintiArrayList.get(i).getProject(),
							updateComplaintiArrayList.get(i)
									.getCustomerPriority(),
							updateComplaintiArrayList.get(i).getPlatinum(),
							updateComplaintiArrayList.get(i)
									.getCustomerCategory(),
							updateComplaintiArrayList.get(i)
									.getGroupCustomerCategory(),
							updateComplaintiArrayList.get(i).getSerialNo(),
							updateComplaintiArrayList.get(i).getQuentity(),
							updateComplaintiArrayList.get(i).getFromTime(),
							updateComplaintiArrayList.get(i).getToTime(),
							updateComplaintiArrayList.get(i)
									.getVendorComplaintNo(),
							updateComplaintiArrayList.get(i).getUpdateStatus(),
							updateComplaintiArrayList.get(i)
									.getSpecialComment(),
							updateComplaintiArrayList.get(i).getVendor(),
							updateComplaintiArrayList.get(i).getClassVr(),
							updateComplaintiArrayList.get(i).getSection(),
							updateComplaintiArrayList.get(i)
									.getUpdated_x0020_Date(),
							updateComplaintiArrayList.get(i).getSpareItems(),
							updateComplaintiArrayList.get(i)
									.getSpareAttachment(),
							updateComplaintiArrayList.get(i)
							.getLastActionTaken());
					System.out.println();

				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			_progress.dismiss();
			// The list shown after a sync is a new read from the database. arrayListAll is
			// replaced by it, so the count, the filters and search see the synced rows.
			arrayListAll = _sqlLite.getAllUpdateComplein();
			listView.setAdapter(new ListScreenAdapter(TicketListViewFirst.this,
					R.layout.listrow, arrayListAll));
			row.setText("Total Complaint Count : " + arrayListAll.size());
			Toast.makeText(getApplicationContext(), "Sync Complete ! Thanks ..", Toast.LENGTH_SHORT).show();			
		}
	}

	/**
	 * Shows a confirm dialog with no title, whose message goes into the okButton view. The only
	 * listener set here is on msgbutton, and it logs out.
	 */
	public void LogOut(String msg) {

		final Dialog dialog = new Dialog(TicketListViewFirst.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.messagedilogbox);

		TextView msgboard = (TextView) dialog.findViewById(R.id.okButton);
		msgboard.setText(msg);

		Button msgButton = (Button) dialog.findViewById(R.id.msgbutton);
		msgButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The dialog is dismissed before the activity finishes so it does not outlive the
				// window it belongs to. Local data is deleted and the session is ended before
				// LoginActivity starts, and finish() takes this screen off the back stack.
				dialog.dismiss();
				_sqlLite.deleteAllData();
				_sessionManager.logoutUser();
				Intent intent = new Intent(TicketListViewFirst.this,
						LoginActivity.class);
				TicketListViewFirst.this.startActivity(intent);
				TicketListViewFirst.this.finish();

			}
		});
		dialog.show();
	}

}

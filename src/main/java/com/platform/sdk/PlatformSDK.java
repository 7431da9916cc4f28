/*
 * Connects the union SDK (CKUnionSDK and CKUnionSDKInterface) to the Matrix game-center library. A
 * single, lazily created instance starts Matrix and forwards activity lifecycle events to it. It
 * also runs login, account switch, payment, exit, role reporting and an age check through Matrix
 * UI calls. Login and account switch share one path: the access token from Matrix is posted to the
 * configured LoginAuthenticationUrl, and the reply fills open_id and the static CKUnionSDK.entity
 * before a login callback goes out. Call initSDK(Activity, SDKConfigData) first, because the
 * intent builders, the lifecycle forwarding and the role reporting read the activity it stores.
 */
package com.platform.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ck.sdk.ActivityCallbackAdapter;
import com.ck.sdk.CKEntity;
import com.ck.sdk.CKPayGoods;
import com.ck.sdk.CKUnionSDKInterface;
import com.ck.sdk.Interface.CKUnionSDK;
import com.ck.sdk.RoleInfo;
import com.ck.sdk.SDKConfigData;
import com.ck.sdk.betaview.CKMyDialog;
import com.ck.sdk.utils.SDKTools;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;
import com.tools.libproject.network.CKHttpUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformSDK {
	
	private static final String TAG = "CKSDKLog.360";

	private static PlatformSDK instance;
	
	// qt有效性
	protected static boolean isQTValid = true;
	/**
	 * Both flags start true. pay clears one of them on its two token error codes and sets both
	 * back to true after results 0, 1, -1 and -2.
	 */
	protected static boolean isAccessTokenValid = true;

	/**
	 * Set only by initSDK(Activity, SDKConfigData). The login and switch intents, the lifecycle
	 * forwarding, sendUploadInfo and UserAgel all read it, so that call has to come first.
	 */
	private Activity activity;
	/**
	 * Access token from the last login or account-switch result, or null when it could not be
	 * parsed. pay and UserAgel pass it on to Matrix.
	 */
	protected String mAccessToken = null;
	/**
	 * Static user id taken from the auth server reply and sent with both pay and the age check.
	 */
	public static String open_id;
	/**
	 * Stored by sendRoleInfo. getPayIntent reads roleinfo's name and id, and SdkExit uses roleinfo
	 * for the exitServer report, which is skipped while roleinfo is still null.
	 */
	CKEntity entity;
	RoleInfo roleinfo;
	private PlatformSDK() {
	}

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 * Because the constructor is private, this is the only way to get one.
	 */
	public static PlatformSDK getInstance() {
		if (instance == null) {
			instance = new PlatformSDK();
		}
		return instance;
	}

	private void parseSDKParams(SDKConfigData params) {
		return;
	}

	/**
	 * Stores the activity before the one-argument initSDK runs, because the callbacks that
	 * overload registers read this field.
	 */
	public void initSDK(Activity context, SDKConfigData params) {
		
		activity = context;
		parseSDKParams(params);
		initSDK(context);

	}

	public void initSDK(Activity context) {
		// Matrix is initialised with the application first, then bound to this activity together
		// with a callback for events that Matrix raises on its own.
		Matrix.initInApplication(context.getApplication());
		Matrix.setActivity(context, new CPCallBackMgr.MatrixCallBack() {
                    @Override
                    public void execute(Context context, int functionCode,
                                        String functionParams) {
                        // 258 is the same function code that getSwitchAccountIntent sends. On it,
                        // logout starts the switch-account flow and logout result 9 goes to
                        // CKUnionSDK, while logout's own handler later reports the new login.
                        if (functionCode == 258) {
                            // 360回调的切换账号登录,需要在处理回调时告知服务器账号以及切换
                            logout(activity);
                            CKUnionSDK.getInstance().CKUnionSDKLogoutCallBack(9,"");
                        } else if (functionCode == 2091) {
							// Function code 2091 sends the init callback 1. Every other code is
							// ignored.
							CKUnionSDK.getInstance().CKUnionSDKInitCallBack(1,"");
                        }
					}
				}, false);
        Matrix.setKillAppTag(true);

        // Each lifecycle override calls the adapter's method first and then the matching Matrix
        // method with the stored activity.
        CKUnionSDK.getInstance().CKsetActivityCallback(new ActivityCallbackAdapter(){

			@Override
			public void onStart() {
				super.onStart();
				Matrix.onStart(activity);
			}

			@Override
			public void onResume() {
				super.onResume();
				Matrix.onResume(activity);
			}

			@Override
			public void onPause() {
				super.onPause();
				Matrix.onPause(activity);
			}

			@Override
			public void onStop() {
				super.onStop();
				Matrix.onStop(activity);
			}

			@Override
			public void onRestart() {
				super.onRestart();
				Matrix.onRestart(activity);
			}

			@Override
			public void onActivityResult(int requestCode, int resultCode,
					Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
				Matrix.onActivityResult(activity, requestCode, resultCode, data);

			}

			@Override
			public void onNewIntent(Intent newIntent) {
				super.onNewIntent(newIntent);
				Matrix.onNewIntent(activity,newIntent);
			}

            @Override
            public void onDestroy() {
				// Destroys Matrix for the activity that was passed to initSDK(Activity), not the
				// one held in the field.
				Matrix.destroy(context);
            }

        });
		
	}

	/**
	 * Flow: the Matrix login UI returns a token, the token is posted as account_token to
	 * LoginAuthenticationUrl, and the reply fills CKUnionSDK.entity. A null reply ends with no
	 * login callback at all, and a JSONException in the reply reports 5.
	 */
	public void login(final Activity context) {
		Matrix.execute(context, getLoginIntent(), new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				// A result with no errno, or with errno -1, counts as a cancel and stops here
				// without any login callback.
				if (isCancelLogin(data)) {
					return;
				}
				// Unparseable or incomplete data gives a null token. JSONObject.put with a null
				// value leaves account_token out of the request body.
				mAccessToken = parseAccessTokenFromLoginResult(data);
				JSONObject json = new JSONObject();
				try {
					json.put("account_token", mAccessToken );
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// This breakpoint is recorded before the auth request is sent, whatever the token
				// turned out to be.
				CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(CKUnionSDK.SDK_LOGIN_CHANNEL_OK, "");
				CKHttpUtils.asyncRequestWithoutTicket(context,CKUnionSDKInterface.getInstance().getSDKParams().getString("LoginAuthenticationUrl"),
						json, new CKHttpUtils.IRequestWithoutTicketListener() {
							
							// Each of the three transport failures records SDK_LOGIN_CK_FAIL and
							// reports 5 with a network message.
							@Override
							public void onMalformedURLException(
									MalformedURLException ex) {
								CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(CKUnionSDK.SDK_LOGIN_CK_FAIL, "");
								CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(
										5,"认证失败,请检查网路", null);
							}
							
							@Override
							public void onIOException(IOException ex) {
								CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(CKUnionSDK.SDK_LOGIN_CK_FAIL, "");
								CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(
										5,"认证失败,请检查网路", null);
							}
							
							@Override
							public void onFileNotFoundException(
									FileNotFoundException ex) {
								CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(CKUnionSDK.SDK_LOGIN_CK_FAIL, "");
								CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(
										5,"认证失败,请检查网路", null);
							}
							
							@SuppressLint("NewApi")
							@Override
							public void onComplete(String resp) {
								if(resp!=null){
									try {
										JSONObject loginjson = new JSONObject(
												resp);
										
										// getInt and getString throw when code or message is
										// missing, and the catch below turns that into result 5.
										int code = loginjson.getInt("code");
										String message = loginjson
												.getString("message");
										if (code == 0) {
											// content arrives as a JSON string, so it is parsed a
											// second time to read the entity fields.
											String content = loginjson
													.getString("content");
											JSONObject entityJson = new JSONObject(
													content);
											// getString throws on a missing open_id, user_id or
											// token, and the catch below reports it as 5.
											open_id = entityJson.getString("open_id");
											// The new CKEntity replaces the static one before the
											// uid check, so after an empty user_id it stays in
											// place with an empty uid.
											CKUnionSDK.entity = new CKEntity();
											String uid = entityJson.getString("user_id");
											CKUnionSDK.entity.setUser_id(uid);
											CKUnionSDK.entity.setAccount_token(entityJson
													.getString("token"));
											CKUnionSDK.entity
													.setChannelid(CKUnionSDKInterface.getInstance()
															.getCurrChannel());
											CKUnionSDK.entity.setGameid(CKUnionSDKInterface.getInstance().getGameID());
											// Only a non-empty user_id stamps the login time and
											// reports 4 with the entity. An empty one reports 5.
											if(!CKUnionSDK.entity.getUser_id().isEmpty()){
										        CKUnionSDK.infoEntity.setLogin_time(SDKTools.GetTime(context));
												CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(CKUnionSDK.SDK_LOGIN_CK_OK, "");
												CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(
														4,"登陆认证成功", CKUnionSDK.entity);
											}else{
												CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(
														5,"登陆认证失败UID为空", null);	
												CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(CKUnionSDK.SDK_LOGIN_CK_FAIL, "");
											}
										} else {
											// A non-zero server code shows that code and the
											// message in a dialog, then reports 5.
											CKMyDialog.showMessage(context,"error--code:" + code + "\n"
															+ message);
											CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(
													5,"登陆认证失败", null);
											CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(CKUnionSDK.SDK_LOGIN_CK_FAIL, "");
										}
									} catch (JSONException e) {
										e.printStackTrace();
										CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(
												5,"登陆认证失败", null);
										CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(CKUnionSDK.SDK_LOGIN_CK_FAIL, "");
									}
								}
								
							}});
			}
		});
	}

	/**
	 * Call this only after sendRoleInfo and a login, because getPayIntent reads roleinfo, the
	 * token and open_id.
	 */
	public void pay(final Activity context, CKPayGoods data) {
		Intent payintent = getPayIntent(context, data);
		payintent.putExtra("function_code", 1025);
		Matrix.invokeActivity(context, payintent, new IDispatcherCallback() {

			@Override
			public void onFinished(String data) {
				// Null or empty data ends here with no pay callback.
				if (TextUtils.isEmpty(data)) {
					return;
				}
				JSONObject json;
				try {
					json = new JSONObject(data);
					// optInt reads a missing error_code as 0, so a reply without it is reported as
					// 11.
					int statecode = json.optInt("error_code");
					switch (statecode) {
					case 0:
						CKUnionSDK.getInstance().CKUnionSDKPayCallBack(11, "");
						break;
					case 1:
						CKUnionSDK.getInstance().CKUnionSDKPayCallBack(13, "");
						break;
					case -1:
						CKUnionSDK.getInstance().CKUnionSDKPayCallBack(12, "");
						break;
					// The two token error codes only clear their own flag and return. They send no
					// pay callback and reset neither flag.
					case 4010201:
						isAccessTokenValid = false;
						return;
					case 4009911:
						isQTValid = false;
						return;
					// -2 sends no callback but still falls through to reset both flags. Any code
					// not listed returns without a reset.
					case -2:
						break;
					default:
						return;
					}
					isAccessTokenValid = true;
					isQTValid = true;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Opens the Matrix exit dialog. Its answer either keeps the game running or ends the process.
	 */
	private void SdkExit(final Activity context) {
		Bundle bundle = new Bundle();
		//是否为横版，true为是，false为竖版，默认为竖版
		if(CKUnionSDKInterface.getInstance().getScreenOrientation() == 0){
			bundle.putBoolean("screen_orientation", true);
		}else{
			bundle.putBoolean("screen_orientation", false);
		}
		bundle.putInt("function_code", 2050); 

		//UI背景图片，请填写背景图片在assets目录下完整的文件名
		bundle.putString("ui_background_pictrue", "");
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);

		IDispatcherCallback quitCallback = new IDispatcherCallback() {
			public void onFinished(String data) {
				try {
					JSONObject json = new JSONObject(data);
					// which defaults to -1, so a reply without it takes the default branch and
					// exits.
					int which = json.optInt("which", -1);
					String label = json.optString("label");
					Log.i(TAG, "which=" + which + "  label=" + label);
					switch (which) {
					// 0 keeps the game running and reports 15.
					case 0:
						Log.i(TAG, "----exit failed with code ="+ which);
						CKUnionSDK.getInstance().CKUnionSDKExitgameCallBack(15, "");
						break;

					default:
						// The exitServer report is skipped if no role was sent yet. Callback 14
						// goes out before System.exit, which ends the process.
						sendUploadInfo(roleinfo, "exitServer");
						Log.i(TAG, "----exit success with code ="+ which);
						context.finish();
						CKUnionSDK.getInstance().CKUnionSDKExitgameCallBack(14, "");
						System.exit(0);
						break;
					}

				} catch (Exception e) {
					// Data that is not JSON lands here with no callback, so the game keeps
					// running.
					e.printStackTrace();
				}
			}
		};
		Matrix.invokeActivity(context, intent, quitCallback);
	}

	/**
	 * Reads data.access_token from the Matrix login result. A parse failure or missing key is
	 * printed and gives null.
	 */
	private String parseAccessTokenFromLoginResult(String loginRes) {
		String token = null;
		try {
			JSONObject jsonRes = new JSONObject(loginRes);
			JSONObject dataJson = jsonRes.getJSONObject("data");
			token = dataJson.getString("access_token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return token;
	}

	/**
	 * Examples: {"errno":0} gives false, and {} gives true because optInt falls back to -1. Text
	 * that is not JSON also gives false, so the flow goes on with a null token.
	 */
	private boolean isCancelLogin(String data) {
		try {
			JSONObject json = new JSONObject(data);
			int errno = json.optInt("errno",-1);
			if (-1 == errno) {
				return true;
			}
		} catch (Exception e) {

		}
		return false;
	}

	public void accountcenter(final Activity context) {
	}

	/**
	 * getSendtype must be non-null. "1" maps to enterServer, "2" to createRole, and anything else,
	 * for example "3", to levelUp.
	 */
	public void sendRoleInfo(RoleInfo roleinfo, CKEntity entity) {
		this.roleinfo = roleinfo;
		this.entity  = entity;
		String type;
		if (roleinfo.getSendtype().equals("1")) {
			type = "enterServer";
		} else if (roleinfo.getSendtype().equals("2")) {
			type = "createRole";
		} else {
			type = "levelUp";
		}
		sendUploadInfo(roleinfo, type);
	}

	private void sendUploadInfo(RoleInfo role, String type) {
		// A null role, as when nothing has been sent before exit, is logged and nothing is
		// uploaded.
		if (role == null) {
			Log.i(TAG, "-----have not get PlayInfo yet,Upload info cancel------");
			return;
		}

		Log.i(TAG, "--------------------sendPlayerInfo Start----------------------");
		// 直接上传
		HashMap<String, Object> eventParams = new HashMap<String, Object>();
		// 帐户相关信息（必填）
		// 进入游戏、创建角色、升级、登录(必填)
		eventParams.put("type", type);
		// 游戏的分区、服务器（必填）
		eventParams.put("zoneid", Integer.parseInt(role.getServerid()));
		eventParams.put("zonename", role.getServername());
		// 游戏的角色信息（必填）
		eventParams.put("roleid", role.getRoleid());
		eventParams.put("rolename", role.getRolename());
		eventParams.put("professionid", "0");
		eventParams.put("profession", "无");
		eventParams.put("gender", "无");
		eventParams.put("rolelevel", Integer.parseInt(role.getRolelevel()));
		eventParams.put("balance", "0");
		eventParams.put("power", "0");
		eventParams.put("vip", Integer.parseInt(role.getViplevel()));
		eventParams.put("partyid", "0");
		eventParams.put("partyname", "无");
		eventParams.put("partyroleid", "0");
		eventParams.put("partyrolename", "无");
		// Uses the stored activity, not a parameter. The boolean result is only logged.
		boolean isOk = Matrix.statEventInfo(activity, eventParams);
		Log.i(TAG, " eventParams:" + eventParams.toString());
		Log.i(TAG,
					"--------------------sendPlayerInfo end with :" + isOk
							+ "----------------------");
	}
    
	/**
	 * Runs the same token-to-auth-server flow as login, but starts from the switch-account intent
	 * through invokeActivity.
	 */
	public void logout(final Activity context) {
		Matrix.invokeActivity(context, getSwitchAccountIntent(),
				new IDispatcherCallback() {

					@Override
					public void onFinished(String data) {
						if (isCancelLogin(data)) {
							return;
						}
						mAccessToken = parseAccessTokenFromLoginResult(data);
						JSONObject json = new JSONObject();
						try {
							json.put("account_token", mAccessToken );
						} catch (JSONException e) {
							e.printStackTrace();
						}
						CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(CKUnionSDK.SDK_LOGIN_CHANNEL_OK, "");
						CKHttpUtils.asyncRequestWithoutTicket(context,CKUnionSDKInterface.getInstance().getSDKParams().getString("LoginAuthenticationUrl"),
								json, new CKHttpUtils.IRequestWithoutTicketListener() {
									
									@Override
									public void onMalformedURLException(
											MalformedURLException ex) {
										CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(CKUnionSDK.SDK_LOGIN_CK_FAIL, "");
										CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(
												5,"认证失败,请检查网路", null);
									}
									
									@Override
									public void onIOException(IOException ex) {
										CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(CKUnionSDK.SDK_LOGIN_CK_FAIL, "");
										CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(
												5,"认证失败,请检查网路", null);
									}
									
									@Override
									public void onFileNotFoundException(
											FileNotFoundException ex) {
										CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(CKUnionSDK.SDK_LOGIN_CK_FAIL, "");
										CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(
												5,"认证失败,请检查网路", null);
									}
									
									@SuppressLint("NewApi")
									@Override
									public void onComplete(String resp) {
										if(resp!=null){
											try {
												JSONObject loginjson = new JSONObject(
														resp);
												
												int code = loginjson.getInt("code");
												
												// Unlike login, a non-zero code reports 5 without a
												// dialog, and message is never read.
												if (code == 0) {
													String content = loginjson
															.getString("content");
													JSONObject entityJson = new JSONObject(
															content);
													open_id = entityJson.getString("open_id");
													CKUnionSDK.entity = new CKEntity();
													String uid = entityJson.getString("user_id");
													CKUnionSDK.entity.setUser_id(uid);
													CKUnionSDK.entity.setAccount_token(entityJson
															.getString("token"));
													CKUnionSDK.entity
															.setChannelid(CKUnionSDKInterface.getInstance()
																	.getCurrChannel());
													CKUnionSDK.entity.setGameid(CKUnionSDKInterface.getInstance().getGameID());
													if(!CKUnionSDK.entity.getUser_id().isEmpty()){
												        CKUnionSDK.infoEntity.setLogin_time(SDKTools.GetTime(context));
														CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(CKUnionSDK.SDK_LOGIN_CK_OK, "");
														CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(
																4,"登陆认证成功", CKUnionSDK.entity);
													}else{
														CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(
																5,"登陆认证失败UID为空", null);	
														CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(CKUnionSDK.SDK_LOGIN_CK_FAIL, "");
													}
												} else {
													CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(
														5,"登陆认证失败", null);
													CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(CKUnionSDK.SDK_LOGIN_CK_FAIL, "");
												}
											} catch (JSONException e) {
												e.printStackTrace();
												CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(
														5,"登陆认证失败", null);
												CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(CKUnionSDK.SDK_LOGIN_CK_FAIL, "");
											}
										}
										
									}});
					}
				});
	}

	public boolean isltexitgame() {

		return true;
	}

	public void exitgame(Activity context) {
		SdkExit(context);
		
	}

	public void showwindowmanager(Activity context, boolean isshow) {
	}

	/**
	 * 登录时调用此intent
	 */
	private Intent getLoginIntent() {
		// Built on the stored activity, so initSDK(Activity, SDKConfigData) must have run before
		// this.
		Intent intent = new Intent(activity, ContainerActivity.class);
		//是否为横版，true为是，false为竖版，默认为竖版
		intent.putExtra("screen_orientation",
				isLandScape());
		
		intent.putExtra("function_code",
				257);
		
		//是否显示关闭按钮
		intent.putExtra("login_show_close_icon", false);
		//是否支持离线登陆
		intent.putExtra("support_offline",false);
		//是否显示自动登录开关
		intent.putExtra("show_autologin_switch",true);
		//判断是否隐藏欢迎界面
		intent.putExtra("hide_wellcom",false);
		//判断是否隐藏自动登录的loading
		intent.putExtra("autologin_noui",false);
		//自动登录失败时是否显示登陆界面
		intent.putExtra("show_dlg_on_failed_autologin",true);
		return intent;
	}
	

	// 方法描述：获取切换账号Intent
	private Intent getSwitchAccountIntent() {
		Intent intent = new Intent(activity, ContainerActivity.class);

		intent.putExtra("function_code",
				258);

		intent.putExtra("screen_orientation",
				isLandScape());

		return intent;

	}

	/**
	 * Every value is a string extra. amount is the integer price times 100, so a price of "6"
	 * becomes "600". A price that is not a plain integer, such as "6.5", throws
	 * NumberFormatException before the intent is built.
	 */
	protected Intent getPayIntent(Activity context, CKPayGoods data) {
		Bundle bundle = new Bundle();
		//是否为横版，true为是，false为竖版，默认为竖版
		bundle.putBoolean("screen_orientation",
				isLandScape());
		bundle.putString("access_token", mAccessToken);
		bundle.putString("qihoo_user_id", open_id);
		Log.e("getUid",open_id);
		bundle.putString("amount", Integer.parseInt(data.getPrice())*100 + "");

		//应用服务器端指定的兑换比例
		bundle.putString("rate",
				"10");
		
		bundle.putString("product_name",
				data.getGoodsName());
		bundle.putString("product_id",
				 data.getGoodsid());
		// notify_uri joins the domain URL, the fixed path, the channel and the game id. For
		// example, domain D, channel C and game G give D/api/notify/recharge_order/C/G.
		bundle.putString("notify_uri",
				CKUnionSDKInterface.getInstance().getDomaingurl()
				+"/api/notify/recharge_order/"
				+CKUnionSDKInterface.getInstance().getCurrChannel()
				+ "/"
				+CKUnionSDKInterface.getInstance().getGameID());
		Log.e("360NotifyUrl",CKUnionSDKInterface.getInstance().getNotifyUrl());
		
		//用于显示在360u付中心
		bundle.putString("app_name",
				CKUnionSDKInterface.getInstance().getGameName());
		//角色名称
		bundle.putString("app_user_name", roleinfo.getRolename());
		//应用唯一标示用户
		bundle.putString("app_user_id", roleinfo.getRoleid());
		// 应用交易号
		bundle.putString("app_order_id",
				data.getOrderId());
		bundle.putString("app_ext_1",
				"");// 应用扩展
		bundle.putString("app_ext_2",
				"");// 应用扩展2

		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	private Intent getUploadScoreIntent(RoleInfo roleinfo) {
		Intent intent = new Intent();
		intent.putExtra("function_code",
				516);

		// 游戏积分
		intent.putExtra("score", roleinfo.getViplevel());

		// 排行榜
		intent.putExtra("topnid", roleinfo.getRolelevel());
		return intent;
	}

	// 方法描述：是否横屏适配
	private boolean isLandScape() {
		// Screen orientation 0 counts as landscape, and any other value as portrait.
		return CKUnionSDKInterface.getInstance().getScreenOrientation() == 0;
	}
	
/**
 * Age check in two steps. First, a Matrix query with function code 2052 carries the token and
 * open_id. If its status is 0, a second UI opens with function code 260 and its result is mapped
 * the same way.
 */
public void UserAgel(){
	    
	    Bundle bundle = new Bundle();
		bundle.putString("access_token", mAccessToken);
		bundle.putString("qihoo_user_id", open_id);
		bundle.putInt("function_code", 2052);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		Matrix.execute(activity, intent, new IDispatcherCallback() {
			
			@Override
			public void onFinished(String msgContent) {
				// An empty reply reports 1003 ("status unknown").
				if(TextUtils.isEmpty(msgContent)){
					CKUnionSDK.getInstance().CKUnionSDKUserAgelCallBack(1003, "认证失败状态未知");
					return;
				}
				try {
					JSONObject resultJson = new JSONObject(msgContent);
					// A missing error_code reads as 0, so parsing goes on to content. A missing
					// content or ret throws, and the catch below reports 1003.
					int errorCode = resultJson.optInt("error_code");
					// A non-zero error_code skips parsing and reports 1003 from the else branch.
					if (errorCode == 0) {
						JSONObject contentData = resultJson
								.getJSONObject("content");
						if (contentData != null) {
							JSONArray retData = contentData
									.getJSONArray("ret");
							// An empty ret array reports 1003 here, while the second-step handler
							// sends nothing in that case.
							if (retData != null && retData.length() > 0) {
								int status = retData.getJSONObject(0)
										.optInt("status");
								// Only the first ret entry is read. Status 1 reports 1002 and 2
								// reports 1001, while 0 opens the second step instead of
								// reporting.
								switch (status) {
								case 0:
                                     Bundle bundle = new Bundle();
									//是否为横版，true为是，false为竖版，默认为竖版
									if(CKUnionSDKInterface.getInstance().getScreenOrientation() == 0){
										bundle.putBoolean("screen_orientation", true);
									}else{
										bundle.putBoolean("screen_orientation", false);
									}
									// The second step gets open_id and orientation but no access
									// token.
									bundle.putString("qihoo_user_id", open_id);
									bundle.putInt("function_code", 260);
									Intent registrationIntent = new Intent(activity, ContainerActivity.class);
									registrationIntent.putExtras(bundle);
									Matrix.invokeActivity(activity, registrationIntent, new IDispatcherCallback() {
										
										@Override
										public void onFinished(String msgContent) {
											if(TextUtils.isEmpty(msgContent)){
												CKUnionSDK.getInstance().CKUnionSDKUserAgelCallBack(1003, "认证失败状态未知");
												return;
											}
											try {
												JSONObject resultJson = new JSONObject(msgContent);
												int errorcode = resultJson.optInt("error_code");
												if(errorcode == 0){
													JSONObject contentdata = resultJson.getJSONObject("content");
													if(contentdata != null){
														JSONArray retData = contentdata.getJSONArray("ret");
														if(retData != null && retData.length() >0 ){
															int status =  retData.getJSONObject(0).optInt("status");
															// Here status 0 reports 1003, while 1 and 2 map as
															// in the first step.
															switch (status) {
															case 0:
																CKUnionSDK.getInstance().CKUnionSDKUserAgelCallBack(1003, "认证失败状态未知");
																break;
															case 1:
																CKUnionSDK.getInstance().CKUnionSDKUserAgelCallBack(1002, "未成年");
																break;
															case 2:
																CKUnionSDK.getInstance().CKUnionSDKUserAgelCallBack(1001, "已成年" );
																break;
															// Status values not listed send no callback at all.
															default:
																break;
															}
														}
													}
												}else{
													CKUnionSDK.getInstance().CKUnionSDKUserAgelCallBack(1003, "认证失败状态未知");
												}
											} catch (JSONException e) {
												e.printStackTrace();
												CKUnionSDK.getInstance().CKUnionSDKUserAgelCallBack(1003, "认证失败状态未知");
											}
										}});
									break;
								case 1:
									CKUnionSDK.getInstance().CKUnionSDKUserAgelCallBack(1002, "未成年");
									break;
								case 2:
									CKUnionSDK.getInstance().CKUnionSDKUserAgelCallBack(1001, "已成年" );
									break;
								// Status values not listed send no callback, just as in the second
								// step.
								default:
									break;
								}
							} else {
									CKUnionSDK.getInstance().CKUnionSDKUserAgelCallBack(1003, "认证失败状态未知");
							}
						}
					}else{
						CKUnionSDK.getInstance().CKUnionSDKUserAgelCallBack(1003, "认证失败状态未知");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					CKUnionSDK.getInstance().CKUnionSDKUserAgelCallBack(1003, "认证失败状态未知");
				}
			}
		});
    }
}

/*
 * Wraps each backend action in a method that posts a parameter map as a form over one shared
 * Volley RequestQueue and hands the outcome to a ResultListener. Each call builds a request whose
 * URL is HOST_URL plus an action name, then adds it to the queue. One of the two inner request
 * classes decodes the reply bytes, and the reply is then mapped into a typed result object with
 * the Gson instance from GsonUtils and passed to onSuccess; otherwise a message goes to onFailure.
 * The queue and an ImageLoader are static and created lazily in getInstance, so getInstance must
 * run first; every request method does nothing while the queue is still null. Two methods send a
 * file through MultipartRequest instead of the inner classes.
 */
package com.cts.cloudcar.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.cts.cloudcar.MyApplication;
import com.cts.cloudcar.data.AddPhoneResult;
import com.cts.cloudcar.data.AddressDefaultResult;
import com.cts.cloudcar.data.AddressDeleteResult;
import com.cts.cloudcar.data.AddressEditResult;
import com.cts.cloudcar.data.AddressListResult;
import com.cts.cloudcar.data.AuthAuthResult;
import com.cts.cloudcar.data.AuthSendResult;
import com.cts.cloudcar.data.BindClubResult;
import com.cts.cloudcar.data.CarClubResult;
import com.cts.cloudcar.data.CarTypeResult;
import com.cts.cloudcar.data.ClubBannerResult;
import com.cts.cloudcar.data.ClubListResult;
import com.cts.cloudcar.data.ClubRegionResult;
import com.cts.cloudcar.data.CollectDeleteResult;
import com.cts.cloudcar.data.CollectResult;
import com.cts.cloudcar.data.DistributionResult;
import com.cts.cloudcar.data.DtzxDzResutl;
import com.cts.cloudcar.data.DtzxResult;
import com.cts.cloudcar.data.EditPasswordResult;
import com.cts.cloudcar.data.FQGCResult;
import com.cts.cloudcar.data.FriendAddAgreeResult;
import com.cts.cloudcar.data.FriendAddResult;
import com.cts.cloudcar.data.FriendsDeleteResult;
import com.cts.cloudcar.data.FriendsListResult;
import com.cts.cloudcar.data.GmbxResult;
import com.cts.cloudcar.data.HomeADListResult;
import com.cts.cloudcar.data.HomeActivityResult;
import com.cts.cloudcar.data.HomeBannerResult;
import com.cts.cloudcar.data.HomePartsResult;
import com.cts.cloudcar.data.HomeServeClassifyResult;
import com.cts.cloudcar.data.LocationResult;
import com.cts.cloudcar.data.LoginResult;
import com.cts.cloudcar.data.MerchantDetailResult;
import com.cts.cloudcar.data.MerchantServeResult;
import com.cts.cloudcar.data.MesFriendsResult;
import com.cts.cloudcar.data.MyCollectResult;
import com.cts.cloudcar.data.MyCollectResult2;
import com.cts.cloudcar.data.MyMesmesResult;
import com.cts.cloudcar.data.MyOrderResult;
import com.cts.cloudcar.data.MyYyResult;
import com.cts.cloudcar.data.MymesListResult;
import com.cts.cloudcar.data.OrderPayResult;
import com.cts.cloudcar.data.OrdersResult;
import com.cts.cloudcar.data.PartsResult;
import com.cts.cloudcar.data.PartsSortResult;
import com.cts.cloudcar.data.PartsTypeResult;
import com.cts.cloudcar.data.PasswordChangeResult;
import com.cts.cloudcar.data.PasswordForgetResult;
import com.cts.cloudcar.data.PingAddResult;
import com.cts.cloudcar.data.PingListResult;
import com.cts.cloudcar.data.ProductDetailImgResult;
import com.cts.cloudcar.data.ProductDetailResult;
import com.cts.cloudcar.data.RefreshUserResult;
import com.cts.cloudcar.data.RegisterResult;
import com.cts.cloudcar.data.ReleaseResult;
import com.cts.cloudcar.data.RoadTripApplyResult;
import com.cts.cloudcar.data.RoadTripDetailResult;
import com.cts.cloudcar.data.RoadTripLbtResult;
import com.cts.cloudcar.data.RoadTripListResult;
import com.cts.cloudcar.data.ServeClassifyListResult;
import com.cts.cloudcar.data.ServiceYuyueResult;
import com.cts.cloudcar.data.UMLoginResult;
import com.cts.cloudcar.data.UserInfoEditResult;
import com.cts.cloudcar.data.UserMyCarListResult;
import com.cts.cloudcar.data.UserMycarAddResult;
import com.cts.cloudcar.data.UserMycarDefaultResult;
import com.cts.cloudcar.data.UserMycarDeleteResult;
import com.cts.cloudcar.data.UserMycarEditResult;
import com.cts.cloudcar.data.ZybResult;
import com.cts.cloudcar.data.ZzjlDetailResult;
import com.cts.cloudcar.data.ZzjlResult;
import com.cts.cloudcar.utils.volley.BitmapCache;
import com.cts.cloudcar.utils.volley.MultipartRequest;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The request methods read the instance field HOST_URL, so callers reach them through getInstance.
 * The queue and image loader sit in static fields that every caller shares, whichever way they got
 * the instance.
 */
public class HttpUtils {

	/**
	 * Created on the first getInstance call and returned unchanged by every later call.
	 */
	private static HttpUtils httpUtils = null;
	/**
	 * Null until getInstance runs. Each request method tests it and, when it is null, returns
	 * without sending anything and without calling either listener, so a caller waiting on
	 * resultListener would wait forever.
	 */
	public static RequestQueue mQueue;// 请求队列
	/**
	 * Built over the same queue as the API calls, so image requests are scheduled alongside them;
	 * its in-memory cache is the BitmapCache passed in getInstance.
	 */
	public static ImageLoader imageLoader = null;
	/**
	 * Read once, when the singleton is constructed, so changing the api.host system property later
	 * has no effect. The host value is joined with no separator added, so it needs a trailing
	 * slash. Each method appends an action name: authSend, for example, targets the host followed
	 * by baseapi.php?action=sendmsg, with its params in the POST body.
	 */
	private String HOST_URL = System.getProperty("api.host", "http://api.carservice.example/") + "baseapi.php?action=";
	/**
	 * Public image host prefix, read from the img.host system property once at construction, with
	 * a built-in default when the property is unset.
	 */
	public String IMG_URL = System.getProperty("img.host", "http://img.carservice.example/");

	public static HttpUtils getInstance() {
		// The three fields are checked one by one, so if the public static queue or loader has
		// been set back to null, the next call rebuilds it even when the instance already exists.
		if (httpUtils == null) {
			httpUtils = new HttpUtils();
		}
		if (mQueue == null) {
			// Volley.newRequestQueue also starts the queue's dispatcher threads, so requests added
			// afterwards begin running at once without a separate start call.
			mQueue = Volley.newRequestQueue(MyApplication.getContext());
		}
		if (imageLoader == null) {
			// The loader is built after the queue on purpose: it takes mQueue as its constructor
			// argument, so reversing these two steps on a first call would hand it a null queue.
			imageLoader = new ImageLoader(mQueue, new BitmapCache());
		}
		return httpUtils;
	}

	/**
	 * 获取短信验证码
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void authSend(Map<String, String> params, final ResultListener resultListener) {
		// Same guard as in every request method: if getInstance has never run, the request is
		// silently dropped.
		if (mQueue != null) {
			// POST to the sendmsg action. CustomRequest supplies params as the form body through
			// getParams and parses the reply into a JSONObject on a network thread, before this
			// listener runs.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "sendmsg", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						// The JSONObject is turned back into text so Gson can map it onto
						// AuthSendResult; reply fields with no matching Java field are ignored,
						// and Java fields missing from the reply keep their defaults.
						AuthSendResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), AuthSendResult.class);
						// Any reply that is a JSON object reaches onSuccess, whatever its content
						// says. onFailure only sees transport errors, non-2xx HTTP statuses and
						// body-parse failures, so callers must read the result's own fields to
						// tell a server-side refusal from success.
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						// Only a Gson mapping error lands here. It is printed and replaced with a
						// fixed message asking the user to contact an administrator, so callers
						// never receive the exception itself.
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					// Timeouts, missing connectivity, HTTP error statuses and ParseErrors from
					// CustomRequest all arrive here. getMessage can be null for a VolleyError that
					// carries no message, so listeners must accept a null argument.
					resultListener.onFailure(error.getMessage());
				}
			});
			// Adding the request is what sends it. The listeners later run on the main thread,
			// through the delivery set up by Volley.newRequestQueue, not on the caller's thread.
			mQueue.add(request);
		}
	}

	/**
	 * 注册
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void register(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to the userRegist action and maps the reply into RegisterResult, with the same
			// success and failure routing as authSend.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "userRegist", params, new Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					try {
						RegisterResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), RegisterResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 登录
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void login(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to the userLogin action; a LoginResult is delivered for any well-formed JSON
			// object reply, so a rejected login is told apart only by the fields of that result.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "userLogin", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						LoginResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), LoginResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 获取车会列表
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void clubList(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// The carClublist action is also posted by getClub. Here the reply maps into
			// ClubListResult, while getClub maps the same action into CarClubResult, so both
			// classes must fit that one reply.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "carClublist", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						ClubListResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), ClubListResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 获取商户列表
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void club(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to serverList but maps into ClubRegionResult, the class that clubSearch and
			// clubRegion also use, so a change to that class affects the parsing of all three
			// actions.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "serverList", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						ClubRegionResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), ClubRegionResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 商户检索
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void clubSearch(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// The searchFgoods action is mapped into ClubRegionResult like club, so a search reply
			// has to share the JSON shape of the serverList reply.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "searchFgoods", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						ClubRegionResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), ClubRegionResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 车会广告栏
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void clubBanner(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to businessLun and maps the reply into ClubBannerResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "businessLun", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						ClubBannerResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), ClubBannerResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 用户修改头像
	 * 
	 * @param file
	 * @param params
	 * @param resultListener
	 */
	public void useredit(File file, Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Uses the project's MultipartRequest rather than CustomRequest, so the reply arrives
			// as a plain String and the file travels as a multipart part next to the params.
			MultipartRequest request = new MultipartRequest(HOST_URL + "edituserInfo", new Listener<String>() {

				@Override
				public void onResponse(String response) {
					try {
						// response is already a String, so toString returns it unchanged; no
						// JSONObject step happens here, and a reply that is not a JSON object
						// reaches Gson directly.
						UserInfoEditResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), UserInfoEditResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			}, "headimg", file, params);
			mQueue.add(request);
		}
	}

	/**
	 * Posts to the same edituserInfo action as useredit, but as an ordinary form with no file
	 * part, and maps into the same UserInfoEditResult, so the two share one result contract.
	 */
	public void useredit2(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "edituserInfo", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						UserInfoEditResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), UserInfoEditResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 修改密码
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void editPassword(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// The rePassword action is shared with passwordChange; the two methods differ only in
			// the result class, EditPasswordResult here.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "rePassword", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						EditPasswordResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), EditPasswordResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 收货地址
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void addressList(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to userAddresslist and maps the reply into AddressListResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "userAddresslist", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						AddressListResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), AddressListResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 编辑地址
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void addressEdit(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to userAddress and maps the reply into AddressEditResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "userAddress", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {

						AddressEditResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), AddressEditResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 删除地址
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void addressDelete(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to dropAdd and maps the reply into AddressDeleteResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "dropAdd", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						AddressDeleteResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), AddressDeleteResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 设置默认地址
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void addressDefault(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to defaultAdd and maps the reply into AddressDefaultResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "defaultAdd", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						AddressDefaultResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), AddressDefaultResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 首页服务类别
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void homeServe(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to servicesList and maps into ServeClassifyListResult; homeServe2 carries the
			// same description but uses a different action and result class.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "servicesList", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						ServeClassifyListResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), ServeClassifyListResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 首页服务类别
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void homeServe2(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to topPageserver and maps into HomeServeClassifyResult, not the
			// ServeClassifyListResult used by homeServe.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "topPageserver", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						HomeServeClassifyResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), HomeServeClassifyResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 首页活动分类
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void homeActivity(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to activityClom and maps the reply into HomeActivityResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "activityClom", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						HomeActivityResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), HomeActivityResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 首页广告
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void homeAD(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to adList and maps the reply into HomeADListResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "adList", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						HomeADListResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), HomeADListResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 首页配件
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void homeParts(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to hotGoods and maps the reply into HomePartsResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "hotGoods", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						HomePartsResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), HomePartsResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 首页广告窗
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void homeBanner(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to bannerList and maps the reply into HomeBannerResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "bannerList", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						HomeBannerResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), HomeBannerResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 商户区域
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void clubRegion(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to supplierAddre and maps into ClubRegionResult, the third action in this
			// class parsed into that type, after club and clubSearch.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "supplierAddre", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						ClubRegionResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), ClubRegionResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 获取用户车辆列表
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void userMyCar(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to myCar and maps the reply into UserMyCarListResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "myCar", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						UserMyCarListResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), UserMyCarListResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 添加车辆
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void userAddMyCar(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to addMycar and maps the reply into UserMycarAddResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "addMycar", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						UserMycarAddResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), UserMycarAddResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 修改车辆
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void userEditMyCar(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to updMycar and maps the reply into UserMycarEditResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "updMycar", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						UserMycarEditResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), UserMycarEditResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 设置默认车辆
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void userMyCarDefault(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to mycarDefault and maps the reply into UserMycarDefaultResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "mycarDefault", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						UserMycarDefaultResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), UserMycarDefaultResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 删除车辆
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void userMyCarDelete(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to mycarDelete and maps the reply into UserMycarDeleteResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "mycarDelete", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						UserMycarDeleteResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), UserMycarDeleteResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 更多车系
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void carType(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Goes through StringRequst, so the body stays raw text and is never forced into a
			// JSONObject; a reply whose top level is not an object still reaches Gson rather than
			// failing as a ParseError.
			Request<String> request = new StringRequst(Method.POST, HOST_URL + "getAcartype", params, new Listener<String>() {

				@Override
				public void onResponse(String response) {
					try {
						// The String goes to Gson directly; the other String-based methods call
						// toString first, which returns the same text.
						CarTypeResult result = GsonUtils.getInstance().getGson().fromJson(response, CarTypeResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 商品详情
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void productDetail(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to goodsDetail and maps the reply into ProductDetailResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "goodsDetail", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						ProductDetailResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), ProductDetailResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 商品详情轮播图
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void productDetailImg(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to goodslunImg and maps the reply into ProductDetailImgResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "goodslunImg", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						ProductDetailImgResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), ProductDetailImgResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 服务商户详情
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void merchantDetail(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to businessDetails and maps the reply into MerchantDetailResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "businessDetails", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						MerchantDetailResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), MerchantDetailResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 服务商户提供服务
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void merchantServe(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to businessSlist and maps the reply into MerchantServeResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "businessSlist", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						MerchantServeResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), MerchantServeResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 忘记密码
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void passwordForget(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to forgetPassword and maps the reply into PasswordForgetResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "forgetPassword", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						PasswordForgetResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), PasswordForgetResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 重置密码
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void passwordChange(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Same rePassword action as editPassword, so both methods send the same kind of form;
			// only the result class differs, PasswordChangeResult here.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "rePassword", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						PasswordChangeResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), PasswordChangeResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 校验短信验证码
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void authAuth(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to verifycode and maps the reply into AuthAuthResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "verifycode", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						AuthAuthResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), AuthAuthResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 配件商城列表
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void parts(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to goodsPlist and maps into PartsResult, the class that partsSearch also
			// fills, so both replies must share its shape.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "goodsPlist", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						PartsResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), PartsResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 配件分类
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void partsType(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// The goodsTypel action is also posted by partsSort. This method needs a JSON object
			// reply and maps it into PartsTypeResult, while partsSort reads the raw text into
			// PartsSortResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "goodsTypel", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						PartsTypeResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), PartsTypeResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 配件检索
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void partsSearch(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to searchSgoods and maps into PartsResult, the same type as parts.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "searchSgoods", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						PartsResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), PartsResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 文章分类列表
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void dtzx(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to articleCatlist and maps the reply into DtzxResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "articleCatlist", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						DtzxResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), DtzxResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 文章点赞
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void dtzxDz(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to articlePraise and maps the reply into DtzxDzResutl.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "articlePraise", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						DtzxDzResutl result = GsonUtils.getInstance().getGson().fromJson(response.toString(), DtzxDzResutl.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 爱车分期购车数据
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void fqgc(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to baycarfen and maps the reply into FQGCResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "baycarfen", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						FQGCResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), FQGCResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					// A fixed marker is printed to standard output before forwarding; only fqgc
					// and gmbx do this, and the message passed on is still the VolleyError's own.
					System.out.println("sorry,Error");
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}
	
	/**
	 * 购买保险数据
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void gmbx(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to baoxianBuy and maps the reply into GmbxResult; its error path prints the
			// same marker as fqgc.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "baoxianBuy", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						GmbxResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), GmbxResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					System.out.println("sorry,Error");
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 刷新用户数据
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void refreshUser(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to getuserByid and maps the reply into RefreshUserResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "getuserByid", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						RefreshUserResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), RefreshUserResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 收藏
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void collect(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to collectGoods and maps the reply into CollectResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "collectGoods", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						CollectResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), CollectResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 删除收藏
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void collectDelete(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to the collecctDel action, spelled as the server receives it here, and maps
			// the reply into CollectDeleteResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "collecctDel", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						CollectDeleteResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), CollectDeleteResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 商户服务预约
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void serviceYuyue(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to serveryue and maps the reply into ServiceYuyueResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "serveryue", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						ServiceYuyueResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), ServiceYuyueResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 查询收藏表1
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void myCollect1(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// The collectList action is shared with myCollect2. This method maps the reply into
			// MyCollectResult, and the params decide which list the server returns.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "collectList", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						MyCollectResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), MyCollectResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 查询收藏表2
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void myCollect2(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Same collectList action as myCollect1, but mapped into MyCollectResult2, so the
			// caller picks the result shape by choosing the method.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "collectList", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						MyCollectResult2 result = GsonUtils.getInstance().getGson().fromJson(response.toString(), MyCollectResult2.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 查询我的预约
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void myYy(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to serveryueList and maps the reply into MyYyResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "serveryueList", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						MyYyResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), MyYyResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 查询我的订单
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void myOrder(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to orderList and maps the reply into MyOrderResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "orderList", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						MyOrderResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), MyOrderResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 发布
	 * 
	 * @param file
	 * @param params
	 * @param resultListener
	 */
	public void release(File file, Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// A multipart upload to userNews through MultipartRequest, with the file sent as the
			// part named newsurl, given last with the params.
			MultipartRequest request = new MultipartRequest(HOST_URL + "userNews", new Listener<String>() {

				@Override
				public void onResponse(String response) {
					try {
						ReleaseResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), ReleaseResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			}, "newsurl", file, params);

			// Enqueued the same way as the form requests, so the same null-queue guard and
			// main-thread delivery apply to the upload.
			mQueue.add(request);
		}
	}

	/**
	 * Posts to the same userNews action as release, but as a plain form with no file part, and
	 * maps into the same ReleaseResult.
	 */
	public void release2(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "userNews", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						ReleaseResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), ReleaseResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 我的好友列表
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void friendsList(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Goes through StringRequst, so the friendsList reply is handed over as raw text and
			// mapped into FriendsListResult without a JSONObject step.
			Request<String> request = new StringRequst(Method.POST, HOST_URL + "friendsList", params, new Listener<String>() {

				@Override
				public void onResponse(String response) {
					try {
						FriendsListResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), FriendsListResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 加好友回复
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void friendsAddAgree(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to yesOrnofriend and maps the reply into FriendAddAgreeResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "yesOrnofriend", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						FriendAddAgreeResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), FriendAddAgreeResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 添加好友
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void friendsAdd(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to addFriend and maps the reply into FriendAddResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "addFriend", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						FriendAddResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), FriendAddResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 我的消息
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void myMesmes(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to imsg and maps the reply into MyMesmesResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "imsg", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						MyMesmesResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), MyMesmesResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 好友消息
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void mesFriends(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to friendMsg and maps the reply into MesFriendsResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "friendMsg", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						MesFriendsResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), MesFriendsResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 消息列表
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void myMesList(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to imsglist and maps the reply into MymesListResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "imsglist", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						MymesListResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), MymesListResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 赚鱼币
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void zyb(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to forAccounts and maps the reply into ZybResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "forAccounts", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						ZybResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), ZybResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 删除好友
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void friendsDelete(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to deleteFriend and maps the reply into FriendsDeleteResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "deleteFriend", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						FriendsDeleteResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), FriendsDeleteResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 赚赚记录
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void Zzjl(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to accjilu and maps the reply into ZzjlResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "accjilu", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						ZzjlResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), ZzjlResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 赚鱼币记录详情
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void ZzjlDetail(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to accInfo and maps the reply into ZzjlDetailResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "accInfo", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						ZzjlDetailResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), ZzjlDetailResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 自驾游轮播图
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void roadTripLbt(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to selfimg and maps the reply into RoadTripLbtResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "selfimg", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						RoadTripLbtResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), RoadTripLbtResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 自驾游自由行
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void roadTripList(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to selfyouList and maps the reply into RoadTripListResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "selfyouList", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						RoadTripListResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), RoadTripListResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 自驾游自由行详情
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void roadTripDetail(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to selfyouInfo and maps the reply into RoadTripDetailResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "selfyouInfo", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						RoadTripDetailResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), RoadTripDetailResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 自驾游申请
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void roadTripApply(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to selfyou and maps the reply into RoadTripApplyResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "selfyou", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						RoadTripApplyResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), RoadTripApplyResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 配送方式
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void distribution(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to shippingList and maps the reply into DistributionResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "shippingList", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						DistributionResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), DistributionResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 提交订单
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void orders(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to getOrder and maps the reply into OrdersResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "getOrder", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						OrdersResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), OrdersResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 订单付款
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void orderPay(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to orderPay and maps the reply into OrderPayResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "orderPay", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						OrderPayResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), OrderPayResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 省市地区表
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void getLocation(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Sent through StringRequst, so the getLocations2 reply reaches Gson as raw text and
			// maps into LocationResult.
			Request<String> request = new StringRequst(Method.POST, HOST_URL + "getLocations2", params, new Listener<String>() {

				@Override
				public void onResponse(String response) {
					try {
						LocationResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), LocationResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						// Here the Gson exception's own text, its class name plus parser detail,
						// is forwarded rather than the fixed message the other methods use.
						resultListener.onFailure(e.toString());
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 支付宝
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void alPay(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Sent through StringRequst to the newalipay action, so the reply is kept as raw text
			// rather than parsed as a JSONObject.
			Request<String> request = new StringRequst(Method.POST, HOST_URL + "newalipay", params, new Listener<String>() {

				@Override
				public void onResponse(String response) {}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/*
	 * 友盟登陆 UMLogin
	 */
	public void UMLogin(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to the UMLogin action through StringRequst and maps the raw reply text into
			// UMLoginResult.
			Request<String> request = new StringRequst(Method.POST, HOST_URL + "UMLogin", params, new Listener<String>() {

				@Override
				public void onResponse(String response) {
					try {
						UMLoginResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), UMLoginResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());

				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 获取车会列表
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void getClub(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Same carClublist action as clubList, mapped into CarClubResult instead of
			// ClubListResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "carClublist", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						CarClubResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), CarClubResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 绑定车会
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void bindClub(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to choiceSupplier and maps the reply into BindClubResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "choiceSupplier", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						BindClubResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), BindClubResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 评论列表
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void pingList(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to pingList and maps the reply into PingListResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "pingList", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						PingListResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), PingListResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 回复回复
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void reportM(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to reportM and maps into PingAddResult, the same type pingAdd uses for the
			// articlePing action.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "reportM", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						PingAddResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), PingAddResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 添加评价
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void pingAdd(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to articlePing and maps into PingAddResult, shared with reportM.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "articlePing", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						PingAddResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), PingAddResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 完善通讯录
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void addPhone(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Posts to addPhone and maps the reply into AddPhoneResult.
			Request<JSONObject> request = new CustomRequest(Method.POST, HOST_URL + "addPhone", params, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						AddPhoneResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), AddPhoneResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * 配件分类
	 * 
	 * @param params
	 * @param resultListener
	 */
	public void partsSort(Map<String, String> params, final ResultListener resultListener) {
		if (mQueue != null) {
			// Same goodsTypel action as partsType, but through StringRequst, so the raw text is
			// mapped into PartsSortResult and no JSONObject step can fail first.
			Request<String> request = new StringRequst(Method.POST, HOST_URL + "goodsTypel", params, new Listener<String>() {

				@Override
				public void onResponse(String response) {
					try {
						PartsSortResult result = GsonUtils.getInstance().getGson().fromJson(response.toString(), PartsSortResult.class);
						resultListener.onSuccess(result);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						resultListener.onFailure("内部异常请联系管理员");
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {

					resultListener.onFailure(error.getMessage());
				}
			});
			mQueue.add(request);
		}
	}

	/**
	 * A Volley request that sends its params map as a form body and delivers the reply as decoded
	 * text. Unlike CustomRequest, it puts no constraint on the body's JSON shape.
	 */
	public class StringRequst extends Request<String> {
		/**
		 * The success callback is kept here because Volley's base Request stores only the error
		 * listener, passed up through super.
		 */
		private Listener<String> listener;
		/**
		 * Stored as given, with no copy. Volley reads it through getParams when it builds the body
		 * on a network thread, so changes a caller makes to the map after enqueueing can alter
		 * what is sent.
		 */
		private Map<String, String> params;
		
		/**
		 * Defaults to GET. Volley's network stack writes a body only for methods such as POST, so
		 * with this constructor the params map never reaches the server.
		 */
		public StringRequst(String url, Map<String, String> params, Listener<String> reponseListener, ErrorListener errorListener) {
			super(Method.GET, url, errorListener);
			this.listener = reponseListener;
			this.params = params;
		}

		/**
		 * The constructor every StringRequst call in this class uses, each time with Method.POST.
		 */
		public StringRequst(int method, String url, Map<String, String> params, Listener<String> reponseListener, ErrorListener errorListener) {
			super(method, url, errorListener);
			this.listener = reponseListener;
			this.params = params;
		}

		/**
		 * Volley's getBody form-encodes this map in UTF-8 as key=value pairs joined by ampersands;
		 * a null or empty map means no body is sent.
		 */
		@Override
		protected Map<String, String> getParams() throws AuthFailureError {
			return params;
		}

		/**
		 * Runs on a network thread after a 2xx reply. It decodes the bytes with the charset from
		 * Content-Type, falling back to Volley's default when none is named, and builds a cache
		 * entry from the response headers.
		 */
		@Override
		protected Response<String> parseNetworkResponse(NetworkResponse response) {
			Response<String> result = null;
			try {
				String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
				// new String(jsonString) copies the decoded text into an equal string; the cache
				// entry from parseCacheHeaders lets the queue's cache honour the server's caching
				// headers.
				result = Response.success(new String(jsonString), HttpHeaderParser.parseCacheHeaders(response));
			} catch (UnsupportedEncodingException e) {
				// An unknown charset name in Content-Type ends up here; the ParseError is sent to
				// the ErrorListener instead of the success listener.
				result = Response.error(new ParseError(e));
			} catch (Exception je) {
				// Any other runtime failure while decoding is also wrapped as a ParseError, so it
				// reaches the ErrorListener rather than escaping on the network thread.
				result = Response.error(new ParseError(je));
			}
			return result;
		}

		/**
		 * Volley calls this on the delivery thread, the main thread for a queue from
		 * Volley.newRequestQueue, only when parseNetworkResponse returned a success.
		 */
		@Override
		protected void deliverResponse(String response) {
			listener.onResponse(response);
		}
	}

	/**
	 * Like StringRequst, but the decoded body must be a JSON object. A reply that is an array,
	 * plain text or empty makes the JSONObject constructor throw, and it is delivered to the
	 * ErrorListener as a ParseError.
	 */
	public class CustomRequest extends Request<JSONObject> {
		private Listener<JSONObject> listener;
		private Map<String, String> params;

		/**
		 * Defaults to GET, where Volley sends no body, so the params map would not be transmitted
		 * with this constructor.
		 */
		public CustomRequest(String url, Map<String, String> params, Listener<JSONObject> reponseListener, ErrorListener errorListener) {
			super(Method.GET, url, errorListener);
			this.listener = reponseListener;
			this.params = params;
		}

		/**
		 * The constructor every CustomRequest call in this class uses, each time with Method.POST.
		 */
		public CustomRequest(int method, String url, Map<String, String> params, Listener<JSONObject> reponseListener, ErrorListener errorListener) {
			super(method, url, errorListener);
			this.listener = reponseListener;
			this.params = params;
		}

		/**
		 * Returned as stored; Volley form-encodes it as the POST body and sends no body when it is
		 * null or empty.
		 */
		@Override
		protected Map<String, String> getParams() throws AuthFailureError {
			return params;
		}

		@Override
		protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
			Response<JSONObject> result = null;
			try {
				String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
				// The parsed object, not the text, is what gets delivered. The request methods
				// serialize it again with toString before Gson, so Gson reads JSONObject's output
				// rather than the server's original bytes.
				result = Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
			} catch (UnsupportedEncodingException e) {
				result = Response.error(new ParseError(e));
			} catch (JSONException je) {
				result = Response.error(new ParseError(je));
			}
			return result;
		}

		/**
		 * Called on the delivery thread with the JSONObject built in parseNetworkResponse, and
		 * only after a successful parse.
		 */
		@Override
		protected void deliverResponse(JSONObject response) {
			listener.onResponse(response);
		}
	}
}

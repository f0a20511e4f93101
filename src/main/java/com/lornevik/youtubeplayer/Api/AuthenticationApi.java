/*
 * Declares the Retrofit endpoints the app posts to. Each method maps one relative path to a
 * request-body type and a response type, and Retrofit builds the implementation at runtime. Paths
 * have no leading slash, so they resolve against the base URL of whichever Retrofit instance
 * creates this interface. Calling a method only builds a Call: nothing is sent until the caller
 * runs execute() or enqueue(), and a Call can run only once. Two path families appear, api2/
 * routes and core/ PHP scripts, and both sit under that same base URL.
 */
package com.lornevik.youtubeplayer.Api;

import com.lornevik.youtubeplayer.Ad.InputAd;
import com.lornevik.youtubeplayer.Ad.OutputAd;
import com.lornevik.youtubeplayer.BrownPoint.InputBrownPoint;
import com.lornevik.youtubeplayer.BrownPoint.OutputBrownPoint;
import com.lornevik.youtubeplayer.ConnectToSmartCookie.NewSMCRegistration.NewOutputSMCRegistration;
import com.lornevik.youtubeplayer.ConnectToSmartCookie.NewSMCRegistration.NewSmcRegistrationInput;
import com.lornevik.youtubeplayer.ConnectToSmartCookie.SMCOutputRegistration;
import com.lornevik.youtubeplayer.ConnectToSmartCookie.SchoolIdValidation.InputValidateSchool;
import com.lornevik.youtubeplayer.ConnectToSmartCookie.SchoolIdValidation.OutputValidateSchool;
import com.lornevik.youtubeplayer.ConnectToSmartCookie.SmcInputRegistration;
import com.lornevik.youtubeplayer.ErrorLog.ErrorLogInput;
import com.lornevik.youtubeplayer.ErrorLog.ErrorLogOutPut;
import com.lornevik.youtubeplayer.Like.LikeInput;
import com.lornevik.youtubeplayer.Like.LikeOutput;
import com.lornevik.youtubeplayer.Profile.InputProfile;
import com.lornevik.youtubeplayer.Profile.InputUpdateProfile;
import com.lornevik.youtubeplayer.Profile.OutputProfile;
import com.lornevik.youtubeplayer.Profile.OutputUpdateProfile;
import com.lornevik.youtubeplayer.Quiz.InputQuizId;
import com.lornevik.youtubeplayer.Quiz.OutputQuizId;
import com.lornevik.youtubeplayer.Quiz.SubmitAnswer.InputSubmitAnswer;
import com.lornevik.youtubeplayer.Quiz.SubmitAnswer.OutputSubmitAnswer;
import com.lornevik.youtubeplayer.Quiz.get_questions.InputQuestionList;
import com.lornevik.youtubeplayer.Quiz.get_questions.OutputQuestionList;
import com.lornevik.youtubeplayer.RewardLog.RewardLogInput;
import com.lornevik.youtubeplayer.RewardLog.RewardLogOutput;
import com.lornevik.youtubeplayer.UploadVideo.UploadVideoInput;
import com.lornevik.youtubeplayer.UploadVideo.UploadVideoOutput;
import com.lornevik.youtubeplayer.about.InputAbout;
import com.lornevik.youtubeplayer.about.OutputAbout;
import com.lornevik.youtubeplayer.campustv.InputChannelList;
import com.lornevik.youtubeplayer.campustv.InputOnlineCount;
import com.lornevik.youtubeplayer.campustv.OutputChannelList;
import com.lornevik.youtubeplayer.campustv.OutputOnlineCount;
import com.lornevik.youtubeplayer.campustv.OutputPlayChannel;
import com.lornevik.youtubeplayer.channelList.InputHomeChannelList;
import com.lornevik.youtubeplayer.guide.InputGuide;
import com.lornevik.youtubeplayer.guide.OutputGuide;
import com.lornevik.youtubeplayer.home.CategoryP.InputCategoryList;
import com.lornevik.youtubeplayer.home.CategoryP.OutputCategory;
import com.lornevik.youtubeplayer.home.ChannelP.InputCategoryChannelList;
import com.lornevik.youtubeplayer.home.SliderP.InputSliderList;
import com.lornevik.youtubeplayer.home.SliderP.OutputSliderList;
import com.lornevik.youtubeplayer.login.InputLogin;
import com.lornevik.youtubeplayer.login.OutputLogin;
import com.lornevik.youtubeplayer.login.forgot_password.ForgotPassOutput;
import com.lornevik.youtubeplayer.login.forgot_password.ForgotPssInput;
import com.lornevik.youtubeplayer.logs.BrownPointLog.BrownPointLogInput;
import com.lornevik.youtubeplayer.logs.BrownPointLog.BrownpointLogOutPut;
import com.lornevik.youtubeplayer.logs.play_paus_log.InputInsertLogs;
import com.lornevik.youtubeplayer.logs.play_paus_log.OutputInsertLogs;
import com.lornevik.youtubeplayer.logs.quiz_log.InputQuizDisplayLogs;
import com.lornevik.youtubeplayer.logs.quiz_log.OutputQuizDisplayLogs;
import com.lornevik.youtubeplayer.register.InputRegistration;
import com.lornevik.youtubeplayer.register.KnowMemberId.InputOTP;
import com.lornevik.youtubeplayer.register.KnowMemberId.MemberIdInput;
import com.lornevik.youtubeplayer.register.KnowMemberId.MemberIdOutput;
import com.lornevik.youtubeplayer.register.KnowMemberId.OutputOTP;
import com.lornevik.youtubeplayer.register.KnowMemberId.VerifyOtpInput;
import com.lornevik.youtubeplayer.register.KnowMemberId.VerifyOtpOutput;
import com.lornevik.youtubeplayer.register.OutputRegistration;
import com.lornevik.youtubeplayer.showBrownPoints.InputPoints;
import com.lornevik.youtubeplayer.showBrownPoints.OutputPoints;
import com.lornevik.youtubeplayer.support.InputSupport;
import com.lornevik.youtubeplayer.support.OutputSupport;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthenticationApi {

    /**
     * Shares OutputRegistration as its response type with teacherRegistration, but posts to an
     * api2 route rather than the core registration script.
     */
    @POST("api2/user_registration")
    Call<OutputRegistration> register(@Body InputRegistration inputRegistration);

    @POST("api2/user_login")
    Call<OutputLogin> login(@Body InputLogin inputLogin);

    /**
     * Parameter names do not reach the request, so only the ForgotPssInput type and its fields
     * decide what is posted here.
     */
    @POST("api2/forgot_password")
    Call<ForgotPassOutput> forgotPassword(@Body ForgotPssInput inputLogin);

    @POST("api2/get_category_list")
    Call<OutputCategory> getCategoryList(@Body InputCategoryList inputCategoryList);

    @POST("api2/slider_show")
    Call<OutputSliderList> getSliderList(@Body InputSliderList inputCategoryList);

    /**
     * getChannelList and getHomeChannelList both decode into OutputChannelList, so a change to
     * that class affects both endpoints at once.
     */
    @POST("api2/get_category_channels")
    Call<OutputChannelList> getChannelList(@Body InputCategoryChannelList inputCategoryChannelList);

    @POST("api2/get_channel_types")
    Call<OutputChannelList> getHomeChannelList(@Body InputHomeChannelList inputHomeChannelList);

    @POST("api2/get_url_api")
    Call<OutputAbout> getAboutInfo(@Body InputAbout inputAbout);

    @POST("api2/user_logs")
    Call<OutputInsertLogs> log(@Body InputInsertLogs inputInsertLogs);

    @POST("api2/get_advertisments")
    Call<OutputAd> getAdd(@Body InputAd inputAd);

    @POST("api2/tv_guide")
    Call<OutputGuide> getGuide(@Body InputGuide inputChannelList);

    /**
     * playChannel takes InputChannelList as its body, while getGuide takes InputGuide. Its
     * OutputPlayChannel response is separate from the OutputChannelList used by the channel-list
     * routes.
     */
    @POST("api2/tv_channel_detail")
    Call<OutputPlayChannel> playChannel(@Body InputChannelList inputChannelList);

    @POST("api2/user_profile_show")
    Call<OutputProfile> profile(@Body InputProfile inputProfile);

    @POST("api2/user_profile_update")
    Call<OutputUpdateProfile> updateProfile(@Body InputUpdateProfile inputUpdateProfile);

    @POST("api2/FAQ_get")
    Call<OutputSupport> getSupportQuestions(@Body InputSupport inputSupport);

    @POST("api2/like_recode")
    Call<LikeOutput> like(@Body LikeInput like);

    @POST("api2/get_quiz_id")
    Call<OutputQuizId> getQuizId(@Body InputQuizId inputQuizId);

    @POST("api2/quiz_question_loader")
    Call<OutputQuestionList> getQuestionList(@Body InputQuestionList inputQuestionList);

    @POST("api2/UGC_upload")
    Call<UploadVideoOutput> uploadVideo(@Body UploadVideoInput uploadVideoInput);

    @POST("api2/quiz_answer_loader")
    Call<OutputSubmitAnswer> submitQuiz(@Body InputSubmitAnswer answer);

    @POST("api2/user_rewards_logs")
    Call<RewardLogOutput> rewardLog(@Body RewardLogInput rewardLogInput);

    /**
     * sendOTP and verifyOTP are independent calls that share no state here, so anything the verify
     * step needs has to travel in VerifyOtpInput.
     */
    @POST("api2/send_otp")
    Call<OutputOTP> sendOTP(@Body InputOTP inputOTP);

    @POST("api2/varify_otp")
    Call<VerifyOtpOutput> verifyOTP(@Body VerifyOtpInput verifyOtpInput);

    //Brown Point

    @POST("core/Version5/Assign_Brown_Points.php")
    Call<OutputBrownPoint> addBrownPoint(@Body InputBrownPoint inputBrownPoint);

    /**
     * Its types sit in the same KnowMemberId package as the OTP types, but it posts to the
     * core/Version4 script family, not to api2.
     */
    @POST("core/Version4/display_student_teacher_info.php")
    Call<MemberIdOutput> getMemberId(@Body MemberIdInput memberIdInput);

    @POST("api2/quiz_final_result_logs")
    Call<OutputQuizDisplayLogs> displayLogs(@Body InputQuizDisplayLogs inputQuizDisplayLogs);

    /**
     * Despite the get prefix, this sends an ErrorLogInput body to the core error-log script and
     * reads back an ErrorLogOutPut.
     */
    @POST("core/error_log_ws.php")
    Call<ErrorLogOutPut> getErrorLogged(@Body ErrorLogInput errorLogInput);

    @POST("core/Version4/display_student_allpoints.php")
    Call<OutputPoints> getStudentPoints(@Body InputPoints inputPoints);

    @POST("core/Version3/brown_point_log_student_teacher.php")
    Call<BrownpointLogOutPut> getBrownPointLog(@Body BrownPointLogInput brownPointLogInput);

    /**
     * Unlike the neighbouring core scripts, the online count comes from an api2 route, with
     * campustv input and output types.
     */
    @POST("api2/online_user_count")
    Call<OutputOnlineCount> getOnlineCount(@Body InputOnlineCount inputOnlineCount);

    /**
     * teachervalidationScholl and validationScholl post the same type to the same script and
     * decode the same response type, so they are identical at the HTTP level.
     */
    @POST("core/Version3/quick_register_search.php")
    Call<OutputValidateSchool> teachervalidationScholl(@Body InputValidateSchool inputValidateSchool);

    /**
     * Hits the same script as managerRegistration. The two differ only in the body and response
     * classes Retrofit uses: InputRegistration and OutputRegistration here, SmcInputRegistration
     * and SMCOutputRegistration there.
     */
    @POST("core/Version4/quickregistration_ws_v1.php")
    Call<OutputRegistration> teacherRegistration(@Body InputRegistration inputRegistration);

    @POST("core/Version3/quick_register_search.php")
    Call<OutputValidateSchool> validationScholl(@Body InputValidateSchool inputValidateSchool);

    @POST("core/Version4/quickregistration_ws_v1.php")
    Call<SMCOutputRegistration> managerRegistration(@Body SmcInputRegistration smcInputRegistration);

    /**
     * newSmcRegistration goes to a separate campustv registration script, with its own input and
     * output types.
     */
    @POST("core/Version3/campustv_registration_api.php")
    Call<NewOutputSMCRegistration> newSmcRegistration(@Body NewSmcRegistrationInput inputRegistration);


}

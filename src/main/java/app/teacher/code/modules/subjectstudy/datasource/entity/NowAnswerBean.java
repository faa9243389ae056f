/*
 * Serializable snapshot of one answer round and the current user's standing in it: round details,
 * timing, prize figures, the user's participation, card and invitation state, sharing text and the
 * round's question list. Most fields are private with matching accessors, but sharePic and
 * shareTitle2 are public and questionList is package-private, so those three can also be read or
 * written directly. The status codes are ints, so a bean whose setters were never called reads 0
 * for each of them, which the field notes define as not started, not joined, card unused and not
 * pre-registered.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class NowAnswerBean implements Serializable {
 private String id;                     //答题id
 private String title;                  //答题标题
 private String totalPrice;             //答题总奖金池
 private String startTime;              //开始时间
 private String endTime;                //截至时间
 private int status;               //0未开始 1正在进行 2已经结束
 private String awardCount;             //人均奖金
 private String createdTime;              //创建时间
 private String updatedTime;              //更新时间
 private int userAnswerStatus;           //0 没有参加 1:参加 2:答对了 3：答错了和超时
 private int userCardFlag;               //0 没有使用 1:使用了 局部参数
 private int userCardCount;              //1 免死金牌数量
 private String userInviteCode;            //邀请码
 /**
  * Counts and amounts such as this one, awardCount and questionCount are Strings, so any
  * arithmetic needs the caller to parse them first and to handle null or non-numeric text.
  */
 private String succRushCount;           //邀请人数
 private String answerFlag;//判断诊断报告是否已经预生成 1已预生成 0生成中
 private int userPredatedFlag;//0未预约报名   1已经预约报名 2 无法参加预报名 报名结束
 /**
  * Held as a long, unlike the String startTime and endTime, so callers get a number without
  * parsing; it reads 0 when never set, and nothing here keeps it in step with endTime.
  */
 private long endTimeMill;//预计结束时间
 private String passBook;//客户的通关书
 /**
  * Public, so callers may assign it directly instead of using setSharePic; both routes read and
  * write the same field, and the same holds for shareTitle2.
  */
 public String sharePic;
 public String shareTitle2;
 private String shareTitle;
 private String userDoStr;
 private String questionCount;
 /**
  * The getter is isShow() and the setter setShow(), so JavaBeans introspection sees a boolean
  * property named show rather than isShow; it is false until set.
  */
 private boolean isShow;
 private String bakWords;

 public String getBakWords() {
  return bakWords;
 }

 public void setBakWords(String bakWords) {
  this.bakWords = bakWords;
 }

 public boolean isShow() {
  return isShow;
 }

 public void setShow(boolean show) {
  isShow = show;
 }

 public String getQuestionCount() {
  return questionCount;
 }

 public void setQuestionCount(String questionCount) {
  this.questionCount = questionCount;
 }

 public String getUserDoStr() {
  return userDoStr;
 }

 public void setUserDoStr(String userDoStr) {
  this.userDoStr = userDoStr;
 }

 public String getShareTitle() {
  return shareTitle;
 }

 public void setShareTitle(String shareTitle) {
  this.shareTitle = shareTitle;
 }

 public String getShareTitle2() {
  return shareTitle2;
 }

 public void setShareTitle2(String shareTitle2) {
  this.shareTitle2 = shareTitle2;
 }

 public String getSharePic() {
  return sharePic;
 }

 public void setSharePic(String sharePic) {
  this.sharePic = sharePic;
 }

 public String getPassBook() {
  return passBook;
 }

 public void setPassBook(String passBook) {
  this.passBook = passBook;
 }

 public long getEndTimeMill() {
  return endTimeMill;
 }

 public void setEndTimeMill(long endTimeMill) {
  this.endTimeMill = endTimeMill;
 }

 public int getUserPredatedFlag() {
  return userPredatedFlag;
 }

 public void setUserPredatedFlag(int userPredatedFlag) {
  this.userPredatedFlag = userPredatedFlag;
 }

 public String getAnswerFlag() {
  return answerFlag;
 }

 public void setAnswerFlag(String answerFlag) {
  this.answerFlag = answerFlag;
 }

 public String getSuccRushCount() {
  return succRushCount;
 }

 public void setSuccRushCount(String succRushCount) {
  this.succRushCount = succRushCount;
 }

 public String getUserInviteCode() {
  return userInviteCode;
 }

 public void setUserInviteCode(String userInviteCode) {
  this.userInviteCode = userInviteCode;
 }

 public int getUserCardFlag() {
  return userCardFlag;
 }

 public void setUserCardFlag(int userCardFlag) {
  this.userCardFlag = userCardFlag;
 }

 public int getUserAnswerStatus() {
  return userAnswerStatus;
 }

 public void setUserAnswerStatus(int userAnswerStatus) {
  this.userAnswerStatus = userAnswerStatus;
 }

 public int getUserCardCount() {
  return userCardCount;
 }

 public void setUserCardCount(int userCardCount) {
  this.userCardCount = userCardCount;
 }

 /**
  * Package-private, so code in this package can reach it without the accessors; it is null until
  * setQuestionList runs, and getQuestionList hands back the stored list itself, so changes made
  * through it show up in this bean.
  */
 List<MillionAnswerMainEntity.QuestionListBean> questionList;
 /**
  * Kept as an int while startTime is a String; the two are separate fields and nothing here
  * converts one into the other or keeps them consistent.
  */
 private int answerStartTime;//答题开始时间
 private int questionEndTime;//题目结束时间

 public List<MillionAnswerMainEntity.QuestionListBean> getQuestionList() {
  return questionList;
 }

 public void setQuestionList(List<MillionAnswerMainEntity.QuestionListBean> questionList) {
  this.questionList = questionList;
 }

 public String getId() {
  return id;
 }

 public int getAnswerStartTime() {
  return answerStartTime;
 }

 public void setAnswerStartTime(int answerStartTime) {
  this.answerStartTime = answerStartTime;
 }

 public int getQuestionEndTime() {
  return questionEndTime;
 }

 public void setQuestionEndTime(int questionEndTime) {
  this.questionEndTime = questionEndTime;
 }

 public void setId(String id) {
  this.id = id;
 }

 public String getTitle() {
  return title;
 }

 public void setTitle(String title) {
  this.title = title;
 }

 public String getTotalPrice() {
  return totalPrice;
 }

 public void setTotalPrice(String totalPrice) {
  this.totalPrice = totalPrice;
 }

 public String getStartTime() {
  return startTime;
 }

 public void setStartTime(String startTime) {
  this.startTime = startTime;
 }

 public String getEndTime() {
  return endTime;
 }

 public void setEndTime(String endTime) {
  this.endTime = endTime;
 }

 public int getStatus() {
  return status;
 }

 public void setStatus(int status) {
  this.status = status;
 }

 public String getAwardCount() {
  return awardCount;
 }

 public void setAwardCount(String awardCount) {
  this.awardCount = awardCount;
 }

 public String getCreatedTime() {
  return createdTime;
 }

 public void setCreatedTime(String createdTime) {
  this.createdTime = createdTime;
 }

 public String getUpdatedTime() {
  return updatedTime;
 }

 public void setUpdatedTime(String updatedTime) {
  this.updatedTime = updatedTime;
 }
}

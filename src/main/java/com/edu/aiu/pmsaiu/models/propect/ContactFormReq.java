/*
 * Collects the strings of a contact-form request: auth key and token, product id, comments,
 * enrollment date and time, expiry date, payment method with card or transfer details, and a
 * termination flag. Every field is a String with a plain getter and setter and is null until set.
 * No member checks formats or checks that the payment fields match the chosen method.
 */
package com.edu.aiu.pmsaiu.models.propect;

public class ContactFormReq {

    private String EnrollTime;

    public String getEnrollTime() {
        return EnrollTime;
    }

    public void setEnrollTime(String enrollTime) {
        EnrollTime = enrollTime;
    }


    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    /**
     * Declared after its accessors; Java resolves fields across the whole class body, so this
     * placement changes nothing at run time.
     */
    private String ExpireDate;



    private String AuthKey;
    private String AuthToken;
    private String Comments;
    private String CreditCardNo;
    private String EnrollDate;
    /**
     * IsTerminated and IsWireTransfer are strings, not booleans, so callers compare text values,
     * and a null means the flag was never set.
     */
    private String IsTerminated;
    private String IsWireTransfer;
    private String MTCNNO;
    private String NameOnCard;
    private String PaymentMethod;
    private String ProdID;

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getProdID() {
        return ProdID;
    }

    public void setProdID(String prodID) {
        ProdID = prodID;
    }

    public String getCreditCardNo() {
        return CreditCardNo;
    }

    public void setCreditCardNo(String creditCardNo) {
        CreditCardNo = creditCardNo;
    }

    public String getIsWireTransfer() {
        return IsWireTransfer;
    }

    public void setIsWireTransfer(String isWireTransfer) {
        IsWireTransfer = isWireTransfer;
    }

    public String getMTCNNO() {
        return MTCNNO;
    }

    /**
     * The parameter keeps the field's exact name MTCNNO, so this. is required to assign the field.
     */
    public void setMTCNNO(String MTCNNO) {
        this.MTCNNO = MTCNNO;
    }

    public String getAuthKey() {
        return AuthKey;
    }

    public void setAuthKey(String authKey) {
        AuthKey = authKey;
    }

    public String getAuthToken() {
        return AuthToken;
    }

    public void setAuthToken(String authToken) {
        AuthToken = authToken;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public String getNameOnCard() {
        return NameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        NameOnCard = nameOnCard;
    }

    public String getEnrollDate() {
        return EnrollDate;
    }

    public void setEnrollDate(String enrollDate) {
        EnrollDate = enrollDate;
    }

    public String getIsTerminated() {
        return IsTerminated;
    }

    public void setIsTerminated(String isTerminated) {
        IsTerminated = isTerminated;
    }
}

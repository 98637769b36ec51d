/*
 * Plain data holder for a user's profile, contact, certificate and login fields, every one a
 * String except employeeid and loginTime. Each setter stores one value and returns this, so
 * updates chain, e.g. new UserInfo().setId(a).setName(b). Getters return the fields unchanged,
 * except getEmployeeid, which narrows the stored double to int.
 */
package app.api;

public class UserInfo {
    private String id;
    private String personId;
    private String name;
    private String phone;
    private String passwd;
    private String type;
    private String address;
    private String gender;
    private String status;
    /**
     * birthday and the other date-like fields are kept as raw Strings; this class does no parsing
     * or format check.
     */
    private String birthday;
    /**
     * IDNumber and CertificateNumber start with a capital unlike the other fields; their accessors
     * are setIDNumber/getIDNumber and setCertificateNumber/getCertificateNumber.
     */
    private String IDNumber;
    private String picture;
    private String rzDate;
    private String jieZhiData;

    private String lzDate;
    private String qiShiData;
    private String CertificateNumber;
    private String baCardNumber;
    private String certificateDate;
    private String zyCategory;
    private String commonEvidence;
    private String gwName;
    private String entertainmentName;
    /**
     * A String rather than a boolean, so its accessors are setIsCheck and getIsCheck, not a
     * boolean-style isX method.
     */
    private String isCheck;
    /**
     * Stored as double but read back only as int through getEmployeeid; it is 0.0 until set.
     */
    private double employeeid;
    /**
     * A long that stays 0 until setLoginTime is called; this class fixes no unit for it.
     */
    private long loginTime;

    public UserInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public UserInfo setBaCardNumber(String baCardNumber) {
        this.baCardNumber = baCardNumber;
        return this;
    }

    public UserInfo setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public UserInfo setCertificateDate(String certificateDate) {
        this.certificateDate = certificateDate;
        return this;
    }

    public UserInfo setCertificateNumber(String certificateNumber) {
        // The parameter is lower-case and the field upper-case, so the assignment needs no this
        // qualifier.
        CertificateNumber = certificateNumber;
        return this;
    }

    public UserInfo setCommonEvidence(String commonEvidence) {
        this.commonEvidence = commonEvidence;
        return this;
    }

    public UserInfo setEntertainmentName(String entertainmentName) {
        this.entertainmentName = entertainmentName;
        return this;
    }

    public UserInfo setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public UserInfo setGwName(String gwName) {
        this.gwName = gwName;
        return this;
    }

    public UserInfo setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
        return this;
    }

    public UserInfo setId(String id) {
        this.id = id;
        return this;
    }

    public UserInfo setIsCheck(String isCheck) {
        this.isCheck = isCheck;
        return this;
    }

    public UserInfo setJieZhiData(String jieZhiData) {
        this.jieZhiData = jieZhiData;
        return this;
    }

    public UserInfo setLoginTime(long loginTime) {
        this.loginTime = loginTime;
        return this;
    }

    public UserInfo setLzDate(String lzDate) {
        this.lzDate = lzDate;
        return this;
    }

    public UserInfo setName(String name) {
        this.name = name;
        return this;
    }

    public UserInfo setPasswd(String passwd) {
        this.passwd = passwd;
        return this;
    }

    public UserInfo setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public UserInfo setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public UserInfo setPicture(String picture) {
        this.picture = picture;
        return this;
    }

    public UserInfo setQiShiData(String qiShiData) {
        this.qiShiData = qiShiData;
        return this;
    }

    public UserInfo setRzDate(String rzDate) {
        this.rzDate = rzDate;
        return this;
    }

    public UserInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    public UserInfo setType(String type) {
        this.type = type;
        return this;
    }

    public UserInfo setZyCategory(String zyCategory) {
        this.zyCategory = zyCategory;
        return this;
    }

    /**
     * Takes a boxed Double and unboxes it into the primitive field, so passing null throws
     * NullPointerException here.
     */
    public UserInfo setEmployeeid(Double employeeid) {
        this.employeeid = employeeid;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public String getBaCardNumber() {
        return baCardNumber;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCertificateDate() {
        return certificateDate;
    }

    public String getCertificateNumber() {
        return CertificateNumber;
    }

    public String getCommonEvidence() {
        return commonEvidence;
    }

    public String getEntertainmentName() {
        return entertainmentName;
    }

    public String getGender() {
        return gender;
    }

    public String getGwName() {
        return gwName;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public String getId() {
        return id;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public String getJieZhiData() {
        return jieZhiData;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public String getLzDate() {
        return lzDate;
    }

    public String getName() {
        return name;
    }

    public String getPasswd() {
        return passwd;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicture() {
        return picture;
    }

    public String getQiShiData() {
        return qiShiData;
    }

    public String getRzDate() {
        return rzDate;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getZyCategory() {
        return zyCategory;
    }


    /**
     * The cast truncates toward zero, e.g. 42.9 gives 42 and -3.7 gives -3; values beyond int
     * range clamp to Integer.MAX_VALUE or MIN_VALUE, and NaN gives 0.
     */
    public int getEmployeeid() {
        return (int)employeeid;
    }
}

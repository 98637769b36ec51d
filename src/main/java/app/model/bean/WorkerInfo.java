/*
 * Carries one worker's profile as a serializable record. It covers company and job details,
 * personal identity fields, certificate data and creation metadata. Every field is a String, so
 * flags, dates and codes are stored as raw text without parsing or checks. Getters return fields
 * as stored, and setters return this so a profile can be built in one chained expression.
 */
package app.model.bean;

import java.io.Serializable;

public class WorkerInfo implements Serializable {

    /**
     * The ID is never assigned here and stays null until setId is called.
     */
    private String id;
    //公司名称
    private String companyName;
    /**
     * This is a String rather than a boolean, so any text is accepted and an unset value reads as
     * null, not false.
     */
    private String isRegisteredWorker;
    /**
     * Stored and returned as given, like the other fields.
     */
    private String gwNam;

    /**
     * workState and the later status field are separate fields that are set independently.
     * Changing one never updates the other.
     */
    private String workState;

    /**
     * The level is free text, and no range or ordering of levels is enforced.
     */
    private String level;

    /**
     * 兴趣娱乐
     */
    private String entertainmentStatus;

    /**
     * The work ID sits beside id as a separate field with no link to it.
     */
    private String workId;
    //姓名
    private String name;
    //性别
    private String gender;
    //身份证
    private String personId;
    /**
     * The picture is held as a plain String, and this class never reads or validates it.
     */
    private String picture;
    //手机号
    private String phone;
    //地址
    private String address;
    //工种大类的名称
    private String zyCategory;
    /**
     * jieZhiData and qiShiData are paired text fields. No relation between their values is
     * checked.
     */
    private String jieZhiData;
    private String qiShiData;
    //民族
    private String nation;
    //出生日期
    private String birthday;
    /**
     * The status is free text with no default and no allowed set of values.
     */
    private String status;
    //创建人信息
    private String creater;
    //创建时间
    private String createTime;
    /**
     * The field name starts with a capital letter, yet the accessors are named
     * getCertificateNumber and setCertificateNumber. Code that maps by accessor name therefore
     * sees the property certificateNumber.
     */
    private String CertificateNumber;
    //发证日期
    private String certificateDate;
    //入职日期
    private String rzDate;
    //保安证号
    private String baCardNumber;
    /**
     * Exposed only through its getter and setter, and stored unchanged.
     */
    private String commonEvidencee;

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

    /**
     * Returns the capitalized field, so the accessor name, not the field name, defines the
     * property.
     */
    public String getCertificateNumber() {
        return CertificateNumber;
    }

    public String getCommonEvidencee() {
        return commonEvidencee;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreater() {
        return creater;
    }

    public String getEntertainmentStatus() {
        return entertainmentStatus;
    }

    public String getGender() {
        return gender;
    }

    public String getGwNam() {
        return gwNam;
    }

    public String getId() {
        return id;
    }

    public String getIsRegisteredWorker() {
        return isRegisteredWorker;
    }

    public String getJieZhiData() {
        return jieZhiData;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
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

    public String getWorkId() {
        return workId;
    }

    public String getWorkState() {
        return workState;
    }

    public String getZyCategory() {
        return zyCategory;
    }

    /**
     * Each setter stores its argument unchanged, null included, and returns this. For example, new
     * WorkerInfo().setName(n).setPhone(p) yields one object with both fields set.
     */
    public WorkerInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public WorkerInfo setBaCardNumber(String baCardNumber) {
        this.baCardNumber = baCardNumber;
        return this;
    }

    public WorkerInfo setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public WorkerInfo setCertificateDate(String certificateDate) {
        this.certificateDate = certificateDate;
        return this;
    }

    /**
     * Needs no "this." because the parameter differs from the field only in case, so it does not
     * shadow it. Renaming the field to lower case would make this line assign the parameter to
     * itself.
     */
    public WorkerInfo setCertificateNumber(String certificateNumber) {
        CertificateNumber = certificateNumber;
        return this;
    }

    public WorkerInfo setCommonEvidencee(String commonEvidencee) {
        this.commonEvidencee = commonEvidencee;
        return this;
    }

    public WorkerInfo setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    /**
     * The creation time, like birthday, certificateDate and rzDate, is stored as text without
     * parsing. The caller fixes the format.
     */
    public WorkerInfo setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public WorkerInfo setCreater(String creater) {
        this.creater = creater;
        return this;
    }

    public WorkerInfo setEntertainmentStatus(String entertainmentStatus) {
        this.entertainmentStatus = entertainmentStatus;
        return this;
    }

    public WorkerInfo setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public WorkerInfo setGwNam(String gwNam) {
        this.gwNam = gwNam;
        return this;
    }

    public WorkerInfo setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * Takes the flag as a string, so its meaning depends on whatever text the caller stores.
     */
    public WorkerInfo setIsRegisteredWorker(String isRegisteredWorker) {
        this.isRegisteredWorker = isRegisteredWorker;
        return this;
    }

    public WorkerInfo setJieZhiData(String jieZhiData) {
        this.jieZhiData = jieZhiData;
        return this;
    }

    public WorkerInfo setLevel(String level) {
        this.level = level;
        return this;
    }

    public WorkerInfo setName(String name) {
        this.name = name;
        return this;
    }

    public WorkerInfo setNation(String nation) {
        this.nation = nation;
        return this;
    }

    /**
     * The ID number is stored without any length or checksum check, so invalid values pass
     * through.
     */
    public WorkerInfo setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public WorkerInfo setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public WorkerInfo setPicture(String picture) {
        this.picture = picture;
        return this;
    }

    public WorkerInfo setQiShiData(String qiShiData) {
        this.qiShiData = qiShiData;
        return this;
    }

    public WorkerInfo setRzDate(String rzDate) {
        this.rzDate = rzDate;
        return this;
    }

    public WorkerInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    public WorkerInfo setWorkId(String workId) {
        this.workId = workId;
        return this;
    }

    public WorkerInfo setWorkState(String workState) {
        this.workState = workState;
        return this;
    }

    public WorkerInfo setZyCategory(String zyCategory) {
        this.zyCategory = zyCategory;
        return this;
    }

}

/*
 * Carries one service order as a flat, serializable record. Every field is a String, so fees,
 * times and codes are kept as text with no parsing, validation or default values. The fields fall
 * into an employee group, a client group, a jzr-prefixed group and the order's own type, plate
 * number and status. Getters return fields exactly as stored, and setters return this so an order
 * can be filled in one chained expression.
 */
package app.model.bean;

import java.io.Serializable;

public class ServiceOrder implements Serializable {

    /**
     * Nothing here generates the order ID; it stays null until setId is called.
     */
    private String id;
    /**
     * 服务人员姓名
     */
    private String employeeName;
    /**
     * 服务人员身份证
     */
    private String employeePersonId;
    /**
     * 家庭地址
     */
    private String address;
    /**
     * Kept as text next to employeeName and employeePersonId; like every field here it has no
     * default.
     */
    private String employeeWorkId;
    /**
     * 客户电话
     */
    private String clientPhone;
    /**
     * The picture is held as a plain String; this class does not load, decode or check it.
     */
    private String picture;
    /**
     * 兴趣娱乐
     */
    private String employeeEntertainment;
    /**
     * 费用
     */
    private String total;
    /**
     * 客户姓名
     */
    private String clientName;
    /**
     * 服务人员电话
     */
    private String employeePhone;
    /**
     * The creation time is text and is never filled in automatically, so it is null unless a
     * caller sets it.
     */
    private String createTime;
    /**
     * 客户备注
     */
    private String clientBz;
    /**
     * The client's address is kept separate from address, which is listed with the employee
     * fields.
     */
    private String clientAddress;
    /**
     * 客户性别
     */
    private String clientGender;
    /**
     * 客户生日
     */
    private String clientBirthday;
    /**
     * 客户身份证
     */
    private String clientPersonId;
    /**
     * These three jzr fields are stored and returned as plain text. No check ties them to the
     * client or employee fields.
     */
    private String jzrName;
    private String jzrPersonID;
    private String jzrPhone;

    /**
     * The type, plate number and status are free text, and no allowed set of values is enforced
     * here. plateNumber has the same name and type as PersonVehicle's field, but no code links the
     * two.
     */
    private String type;
    private String plateNumber;
    private String status;

    public String getAddress() {
        return address;
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public String getClientBirthday() {
        return clientBirthday;
    }

    public String getClientBz() {
        return clientBz;
    }

    public String getClientGender() {
        return clientGender;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientPersonId() {
        return clientPersonId;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmployeeEntertainment() {
        return employeeEntertainment;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeePersonId() {
        return employeePersonId;
    }

    public String getEmployeePhone() {
        return employeePhone;
    }

    public String getEmployeeWorkId() {
        return employeeWorkId;
    }

    public String getId() {
        return id;
    }

    public String getJzrName() {
        return jzrName;
    }

    public String getJzrPersonID() {
        return jzrPersonID;
    }

    public String getJzrPhone() {
        return jzrPhone;
    }

    public String getPicture() {
        return picture;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    /**
     * Each setter stores its argument unchanged and returns this. For example, new
     * ServiceOrder().setClientName(a).setTotal(b) yields one order with both fields set.
     */
    public ServiceOrder setAddress(String address) {
        this.address = address;
        return this;
    }

    public ServiceOrder setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
        return this;
    }

    public ServiceOrder setClientBirthday(String clientBirthday) {
        this.clientBirthday = clientBirthday;
        return this;
    }

    public ServiceOrder setClientBz(String clientBz) {
        this.clientBz = clientBz;
        return this;
    }

    public ServiceOrder setClientGender(String clientGender) {
        this.clientGender = clientGender;
        return this;
    }

    public ServiceOrder setClientName(String clientName) {
        this.clientName = clientName;
        return this;
    }

    public ServiceOrder setClientPersonId(String clientPersonId) {
        this.clientPersonId = clientPersonId;
        return this;
    }

    public ServiceOrder setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
        return this;
    }

    /**
     * The string is stored as passed, so the caller chooses its format and ordering and comparison
     * happen on raw text.
     */
    public ServiceOrder setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public ServiceOrder setEmployeeEntertainment(String employeeEntertainment) {
        this.employeeEntertainment = employeeEntertainment;
        return this;
    }

    public ServiceOrder setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
        return this;
    }

    public ServiceOrder setEmployeePersonId(String employeePersonId) {
        this.employeePersonId = employeePersonId;
        return this;
    }

    public ServiceOrder setEmployeePhone(String employeePhone) {
        this.employeePhone = employeePhone;
        return this;
    }

    public ServiceOrder setEmployeeWorkId(String employeeWorkId) {
        this.employeeWorkId = employeeWorkId;
        return this;
    }

    public ServiceOrder setId(String id) {
        this.id = id;
        return this;
    }

    public ServiceOrder setJzrName(String jzrName) {
        this.jzrName = jzrName;
        return this;
    }

    /**
     * The accessor names end in "ID" while the client and employee ones end in "Id", and code that
     * maps by property name sees them as written. Renaming either the getter or the setter alone
     * breaks that pairing.
     */
    public ServiceOrder setJzrPersonID(String jzrPersonID) {
        this.jzrPersonID = jzrPersonID;
        return this;
    }

    public ServiceOrder setJzrPhone(String jzrPhone) {
        this.jzrPhone = jzrPhone;
        return this;
    }

    public ServiceOrder setPicture(String picture) {
        this.picture = picture;
        return this;
    }

    public ServiceOrder setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
        return this;
    }

    public ServiceOrder setStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * Because the total is text, no arithmetic or numeric check happens here, and callers must
     * parse it before doing any math.
     */
    public ServiceOrder setTotal(String total) {
        this.total = total;
        return this;
    }

    public ServiceOrder setType(String type) {
        this.type = type;
        return this;
    }
}

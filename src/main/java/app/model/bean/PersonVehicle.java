/*
 * Holds one person's ID and name together with a vehicle plate number as a serializable value.
 * Each setter returns the same object, so a record can be filled in one chained expression.
 */
package app.model.bean;

import java.io.Serializable;

public class PersonVehicle implements Serializable {

    /**
     * personId
     */
    private String personId;
    /**
     * 姓名
     */
    private String name;

    /**
     * 车牌号
     */
    private String plateNumber;

    public String getPersonId() {
        return personId;
    }

    /**
     * Each setter assigns the value exactly as given, null included, with no format check, and
     * returns this for chaining.
     */
    public PersonVehicle setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public String getName() {
        return name;
    }

    public PersonVehicle setName(String name) {
        this.name = name;
        return this;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public PersonVehicle setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
        return this;
    }
}

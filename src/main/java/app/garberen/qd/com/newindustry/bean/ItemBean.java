/*
 * Holds three text values, Position, School and Experience, each read and written through its own
 * plain getter and setter with no checks; every field stays null until its setter runs.
 */
package app.garberen.qd.com.newindustry.bean;

public class ItemBean {

    private String Position;
    private String School;
    private String Experience;

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getSchool() {
        return School;
    }

    public void setSchool(String school) {
        School = school;
    }

    public String getExperience() {
        return Experience;
    }

    public void setExperience(String experience) {
        Experience = experience;
    }
}

/* Stand-in for the Appodeal ad SDK (not served by a registry here): the user's targeting values,
   kept where a test can read them. */
package com.appodeal.ads;

public class UserSettings {
    public enum Gender { OTHER, MALE, FEMALE }

    public enum Occupation { OTHER, WORK, SCHOOL, UNIVERSITY }

    public enum Relation { OTHER, SINGLE, DATING, ENGAGED, MARRIED, SEARCHING }

    public enum Smoking { NEGATIVE, NEUTRAL, POSITIVE }

    public enum Alcohol { NEGATIVE, NEUTRAL, POSITIVE }

    public String email;
    public String birthday;
    public int age;
    public Gender gender;
    public Occupation occupation;
    public Relation relation;
    public Smoking smoking;
    public Alcohol alcohol;
    public String interests;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setOccupation(Occupation occupation) {
        this.occupation = occupation;
    }

    public void setRelation(Relation relation) {
        this.relation = relation;
    }

    public void setSmoking(Smoking smoking) {
        this.smoking = smoking;
    }

    public void setAlcohol(Alcohol alcohol) {
        this.alcohol = alcohol;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }
}

package com.ant.cozum.izle.Account;

/**
 * One city choice of the registration form; the spinner shows its name.
 */
public class cityModal {

    private final int id;
    private final String name;

    public cityModal(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}

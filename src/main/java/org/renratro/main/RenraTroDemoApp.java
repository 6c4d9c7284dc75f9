/*
 * Prints one fixed line to standard output, then returns without reading its arguments.
 */
package org.renratro.main;

public class RenraTroDemoApp {

    public static void main(String[] args) {

        System.out.println("Github repository: https://github.com/example-user/RenraTro");

    }
}

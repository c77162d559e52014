package com.ca.demo.telco.broker;

/**
 * Hello world!
 *
 */
public class App 
{
    /**
     * Entry point that only prints a greeting; it starts no broker logic.
     */
    public static void main( String[] args )
    {
        System.out.println( "Hello World!" );
    }
}

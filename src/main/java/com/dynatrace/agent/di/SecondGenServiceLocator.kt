/*
 * Declares an empty interface with no members to implement.
 */
package com.dynatrace.agent.di

interface SecondGenServiceLocator

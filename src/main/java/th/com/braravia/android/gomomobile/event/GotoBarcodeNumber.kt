/*
 * Declares an empty event type whose instances carry no data beyond their type.
 */
package th.com.braravia.android.gomomobile.event

class GotoBarcodeNumber

/*
 * An empty abstract base that AuthRepository extends, declaring no members.
 */
package th.co.bribeza.kyc_lib.network.repository

internal abstract class BaseRepository

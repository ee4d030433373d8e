package di

/** What the coupon list view models are created with besides their collaborators (none so far). */
class CouponListDependencies
